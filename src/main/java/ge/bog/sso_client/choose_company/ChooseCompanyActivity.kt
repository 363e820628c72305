package ge.bog.sso_client.choose_company

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import app.company.ChooseCompanyArgs
import app.company.Company
import ge.bog.businessbank.R
import ge.bog.sso_client.models.RelatedCompany

/**
 * Company choice during sign-in, for users who may act for several companies. Opened with
 * [ChooseCompanyArgs] in the extras; the picked company comes back as [Company] under
 * "selected_company" with result code [RESULT_COMPANY_SELECTED].
 */
class ChooseCompanyActivity : AppCompatActivity() {

    companion object {
        /** The result code the sign-in screen expects for a picked company. */
        const val RESULT_COMPANY_SELECTED = 101

        const val EXTRA_SELECTED_COMPANY = "selected_company"

        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, ChooseCompanyActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_company)
        val args = ChooseCompanyArgs.fromBundle(intent.extras)
        val list = ActivityCompat.requireViewById<ListView>(this, R.id.choose_company_list)
        list.adapter = CompanyAdapter(this, args.companies)
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(
                RESULT_COMPANY_SELECTED,
                Intent().putExtra(EXTRA_SELECTED_COMPANY, Company(args.companies[position], args.initElementType)),
            )
            finish()
        }
    }

    private class CompanyAdapter(context: Context, companies: List<RelatedCompany>) :
        ArrayAdapter<RelatedCompany>(context, R.layout.choose_company_item, companies) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.choose_company_item, parent, false)
            val company = getItem(position)
            ViewCompat.requireViewById<TextView>(view, R.id.choose_company_name).text = company?.clientName.orEmpty()
            val icon = ViewCompat.requireViewById<ImageView>(view, R.id.choose_company_icon)
            // A company without an icon (or with one that does not decode) shows none.
            val bitmap = company?.clientIcon?.let { runCatching { company.clientIconBitmap }.getOrNull() }
            icon.setImageBitmap(bitmap)
            icon.visibility = if (bitmap == null) View.INVISIBLE else View.VISIBLE
            return view
        }
    }
}
