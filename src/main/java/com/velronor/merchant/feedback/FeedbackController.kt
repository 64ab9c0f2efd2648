/*
 * Loads feedback pages and sends replies through the backend. Each call runs on the io scheduler
 * and is observed on the ui scheduler. Success and failure are posted on the EventBus rather than
 * returned to the caller. send pushes a progress fragment onto the back stack, and both sendResult
 * overloads pop it, so each send pairs with one sendResult. A finished reply goes back to the
 * launching activity as a "RESULT" extra, which updateListFromReply reads to update the matching
 * item in a list.
 */
package com.velronor.merchant.feedback

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentManager

import com.velronor.merchant.backend.BackendFactory
import com.velronor.merchant.domain.errors.BackendException
import com.velronor.merchant.domain.events.EventResult
import com.velronor.merchant.domain.models.CustomerFeedback
import com.velronor.merchant.domain.models.CustomerFeedbacks
import com.velronor.merchant.domain.models.FeedbackText
import com.velronor.merchant.domain.models.Identifiable
import com.velronor.merchant.domain.models.Request
import com.velronor.merchant.shared.scheduler.SchedulerProvider
import com.velronor.merchant.shared.ui.ToastProvider
import com.velronor.merchant.shared.utils.ListUtils
import com.velronor.redemption.R

import de.greenrobot.event.EventBus

import io.reactivex.disposables.Disposable

import javax.inject.Singleton

import timber.log.Timber

@Singleton
class FeedbackController(private val eventbus: EventBus,
                         private val toastProvider: ToastProvider,
                         private val backend: BackendFactory,
                         private val schedulerProvider: SchedulerProvider) {
    /**
     * Holds the latest reply call; sendReply disposes it before starting another, so only the
     * newest reply's outcome is posted.
     */
    private var disposable: Disposable? = null
    /**
     * Each page load replaces this without disposing the previous one, so an earlier load still
     * posts its result.
     */
    private var feedbackDisposable: Disposable? = null

    fun send(fragmentManager: FragmentManager, survey: CustomerFeedback, reply: FeedbackText) {
        // The progress fragment is added first, so it is on the back stack before any result can
        // pop it.
        showProgress(fragmentManager)
        sendReply(survey, reply)
    }

    fun sendResult(fragmentManager: FragmentManager, result: BackendException) {
        Timber.e(result)
        // popBackStack removes the top entry, which is the progress fragment as long as nothing
        // else was pushed after send.
        removeProgress(fragmentManager)
        toastProvider.showToast(R.string.general_error_general_error)
    }

    fun sendResult(fragmentManager: FragmentManager, result: CustomerFeedback, activity: Activity) {
        toastProvider.showToast(R.string.success_success)
        removeProgress(fragmentManager)
        // RESULT_OK and the updated feedback let the caller pass the returned Intent to
        // updateListFromReply.
        activity.setResult(Activity.RESULT_OK, buildResultIntent(result))
        activity.finish()
    }

    fun loadCustomerFeedbackForPage(callerId: String, type: CustomerFeedbacks.TYPES, offset: Int) {
        // Pages are fixed at 20 items, so offset 40 asks for the third page. callerId goes into
        // both the success Request and the error, so listeners can tell which caller asked.
        feedbackDisposable = backend.getCustomerFeedback().getCustomerFeedback(offset, 20, type).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe(
                { feedbacks -> eventbus.post(EventResult(Request(callerId), feedbacks.getFeedbackList())) },
                { error -> eventbus.post(BackendException.createFromException(error, callerId)) })
    }

    fun updateListFromReply(data: Intent, list: MutableList<CustomerFeedback>): MutableList<CustomerFeedback> {

        val newFeedback = extractReply(data)
        // If the Intent or its extra is null, the list is untouched. Otherwise the same list
        // object is updated in place and returned.
        newFeedback?.let { ListUtils.updateItemByGetId(list, it) }
        return list

    }


    private fun sendReply(survey: CustomerFeedback, reply: FeedbackText) {
        disposable?.dispose()
        // A successful reply carries no backend data, so the posted feedback is built locally from
        // survey and reply.
        disposable = backend.getCustomerFeedback().replyToCustomerFeedback(survey, reply).subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).subscribe({ eventbus.post(CustomerFeedback.createAfterReply(survey, reply)) }, { error -> eventbus.post(BackendException.createFromException(error)) })
    }

    /**
     * Reads the same "RESULT" key that buildResultIntent writes.
     */
    private fun extractReply(intent: Intent?): CustomerFeedback? = intent?.getParcelableExtra("RESULT") as CustomerFeedback?

    private fun showProgress(manager: FragmentManager): Int = manager.beginTransaction().add(android.R.id.content, FeedbackReplyProgressFragment()).addToBackStack("").commitAllowingStateLoss()

    /**
     * FragmentManager runs popBackStack asynchronously, so the fragment is removed on the next
     * pass over pending transactions.
     */
    private fun removeProgress(manager: FragmentManager) = manager.popBackStack()

    private fun buildResultIntent(feedback: CustomerFeedback): Intent {
        val intent = Intent()
        intent.putExtra("RESULT", feedback)
        return intent
    }

    companion object

}
