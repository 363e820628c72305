/*
 * Shows the approved loans from the view model in a list, where the user can close the screen, ask
 * for a reload or pick a loan. onCreate inflates the binding, attaches the adapter, wires the
 * close and retry buttons and only then observes the loan state. Each state moves the skeleton
 * loader between skeleton, content and empty page. Picking a loan starts the activation screen
 * with that loan's offer number and response id.
 */
package ge.bog.loans.presentation.digital.success

import ui.loan.LoanStatusAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.ui.binding6.RecyclerScreenBinding
import app.common.addDividers
import app.loan7.RenleRio
import ge.bog.loans.presentation.digital.activation.GarreZoActivationActivity
import ge.bog.shared.ViewResult
import app.offer.OfferInput
import app.resources.ids.Dimens

class GarreZoSuccessActivity : GarreZoSuccessActivityBase() {

  private var _binding: RecyclerScreenBinding? = null
  /**
   * Throws if read before onCreate assigns _binding.
   */
  private val binding get() = _binding!!
  private val viewModel: GarreZoSuccessViewModel by viewModels()
  private val adapter = LoanStatusAdapter().also {
    it.selectionEnabled = true
    // Picking a loan opens its activation screen and closes this one
    it.onItemClickListener = { loan ->
      GarreZoActivationActivity.start(this, OfferInput(loan.offerNo, loan.responseId))
      finish()
    }
  }

  companion object Launcher {

    @JvmStatic
    fun start(context: Context) {
      // The intent carries no extras.
      val intent = Intent(context, GarreZoSuccessActivity::class.java)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    _binding = RecyclerScreenBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupRecyclerView()
    setupClickListeners()
    // Observation starts last because handleState reads binding, which must already be inflated.
    observeViewModel()
  }

  private fun setupRecyclerView() {
    binding.recyclerView.adapter = adapter
    binding.recyclerView.addDividers()
  }

  private fun setupClickListeners() {
    binding.fixedButton.getButton().setOnClickListener(::onCloseClick)
    binding.header.actionButton.setOnClickListener(::onRetryClick)
  }

  private fun onCloseClick(view: View) {
    finish()
  }

  private fun onRetryClick(view: View) {
    viewModel.retry()
  }

  private fun observeViewModel() {
    viewModel.getLoans().observe(this, ::handleState)
  }

  private fun handleState(state: ViewResult<RenleRio>?) {
    when (state) {
      ViewResult.Loading -> binding.skeletonLoader.showSkeleton()
      is ViewResult.Success -> {
        binding.skeletonLoader.showContent()
        // Replaces whatever list is shown with the approved loans from this result.
        adapter.submitList(state.data.approvedLoans)
      }
      is ViewResult.Error -> {
        binding.skeletonLoader.showEmptyPage()
      }
      // A null state leaves the screen as it is.
      null -> Unit
    }
  }
}
