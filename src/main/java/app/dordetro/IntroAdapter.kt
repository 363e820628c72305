/*
 * Supplies intro pages to a RecyclerView-backed pager. replaceIntros swaps in a whole new list of
 * Intro items. Every count and position goes through the current slider's realMapper before the
 * list is indexed. Each holder binds the title, the description and the image chosen from the
 * Intro by the locale given at construction, and Glide loads the image.
 */
package app.dordetro

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.onboarding2.PageDescriptionBinding
import app.tint.SliderMode
import com.bumptech.glide.Glide
import ge.bog.intro.domain.model.Intro
import ge.bog.shared.data.model.M4BLocaleType

internal class IntroAdapter(
    private val locale: M4BLocaleType,
    internal var slider: SliderMode = SliderMode.SingleItemSliderMode
) : RecyclerView.Adapter<IntroAdapter.IntroViewHolder>() {

    private val intros = mutableListOf<Intro>()

    override fun getItemCount(): Int {
        val rv = slider.realMapper
        return rv.getRealCount(intros.size)
    }

    /**
     * This is a list index, not an adapter position, and it is -1 while the list is empty.
     */
    internal fun getLastIndex() = intros.lastIndex

    override fun onBindViewHolder(holder: IntroViewHolder, position: Int) {
        // Binding is skipped when no intros are loaded, since the mapped index would point into an
        // empty list and the holder stays unbound.
        if (intros.isNotEmpty()) {
            val rv = slider.realMapper
            holder.bind(intros[rv.getRealPosition(intros.size, position)])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroViewHolder {
        return IntroViewHolder(
            PageDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun replaceIntros(list: List<Intro>) {
        this.intros.clear()
        this.intros.addAll(list)
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    internal inner class IntroViewHolder(
        private val binding: PageDescriptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(intro: Intro) {
            val title = intro.title[locale]
            val text = intro.description?.get(locale)
            val image = intro.image[locale]

            with(binding) {
                description.setTitle(title)
                description.setText(text)
                Glide.with(itemView.context)
                    .load(image)
                    .into(binding.image)
            }
        }
    }
}
