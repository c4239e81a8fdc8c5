/*
 * Routes every click on the product page to the gallery, the wishlist, the server, other apps or a
 * dialog, always through the one ViewProductSimple it was built with. Picture clicks go through
 * openGallery, which passes the page product's name along with a picture list and a start index.
 * The compare, question and review actions all go through send, which shows the progress dialog,
 * runs the given NetworkManager call with a shared callback and turns the reply's status into a
 * toast or an error popup. Each action that needs the product's id or a contact detail stops
 * quietly when that value is missing.
 */
package com.elnono.shopping.handlers

import android.content.Intent
import android.net.Uri
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.elnono.shopping.R
import com.elnono.shopping.ViewProductSimple
import com.elnono.shopping.activity.ImageGalleryActivity
import com.elnono.shopping.activity.Review_List
import com.elnono.shopping.adapterModel.HomePageAdapteModel
import com.elnono.shopping.dialog.AlertDialogHelper
import com.elnono.shopping.dialog.MakeToast
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.Banner
import com.elnono.shopping.model.BaseModel.BaseModel
import com.elnono.shopping.model.product.ProductDetail
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The product page's clicks: its pictures, its options row and its actions.
 */
class ItemHandler(private val activity: ViewProductSimple) {

    /** A picture of the pager opens the gallery on it. */
    fun onBannerClick(banner: Banner?) {
        // The gallery uses the page's own product images; with no product loaded or no image list,
        // nothing opens.
        val images = activity.product?.images ?: return
        // indexOf gives -1 when the banner is null or not in the list, and max turns that into 0.
        // For example, a banner at index 2 opens the gallery at 2, and an unknown banner opens it
        // at the first picture.
        openGallery(images, Math.max(0, images.indexOf(banner)))
    }

    /** The options row's thumbnail opens the gallery on the first picture. */
    fun onThumbnailClick(view: View, item: com.elnono.shopping.data.product.ProductDetail?) {
        (item as? ProductDetail)?.images?.let { openGallery(it, 0) }
    }

    /** The options row's minus: one item fewer to add to the cart, never less than one. */
    fun onRemoveClick(view: View, item: com.elnono.shopping.data.product.ProductDetail?) {
        // Only the step of -1 is given here; the page's changeQuantity holds the quantity, and
        // this handler keeps no count of its own.
        activity.changeQuantity(-1)
    }

    /**
     * The gallery reads three extras under the keys title, images and position, so any change to
     * these keys must be matched where the gallery reads them.
     */
    private fun openGallery(images: ArrayList<Banner>, position: Int) {
        Navigator.navigateTo(activity, ImageGalleryActivity::class.java) {
            putExtra("title", activity.product?.name)
            putExtra("images", images)
            putExtra("position", position)
        }
    }

    /** Adds the product to the customer's wishlist or takes it off; the page's heart follows. */
    fun onClickAddToWishlist(view: View, product: ProductDetail?) {
        // Delegates to RecentViewedHandler so the page and the product lists share one wishlist
        // toggle. The page's wishlistIcon is passed in place of the clicked view, so the page's
        // heart is the icon that changes.
        RecentViewedHandler(activity).onClickAddToWishlist(activity.binding.wishlistIcon, HomePageAdapteModel(product?.id))
    }

    fun onClickCompare(view: View, product: ProductDetail?) {
        // Without an id, no request starts and no progress dialog shows.
        val id = product?.id ?: return
        // The compare request goes through send, so its reply is shown the same way as a
        // question's or a review's.
        send { NetworkManager.addToCompare(activity, id, it) }
    }

    /** The seller's page is not part of the app yet, so the seller card opens nothing for now. */
    fun onClickSellerCard(product: ProductDetail?) {
    }

    /**
     * Offers the product's name and address as plain text to any app that accepts ACTION_SEND,
     * through the system chooser titled with product_share_via.
     */
    fun onClickShare(view: View, product: ProductDetail?) {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, product?.name)
                .putExtra(Intent.EXTRA_TEXT, product?.name + "\n" + product?.url)
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.product_share_via)))
    }

    fun onClickEmailSeller(view: View, product: ProductDetail?) {
        // With no seller email the click does nothing; otherwise a mailto: intent opens an email
        // app addressed to the seller, with the product name as the subject.
        val email = product?.sellerEmail ?: return
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                .putExtra(Intent.EXTRA_SUBJECT, product.name))
    }

    fun onClickContactSeller(view: View, product: ProductDetail?) {
        val phone = product?.sellerPhone ?: return
        // ACTION_DIAL only fills the number into the dialer, and the user still places the call,
        // so the app needs no call permission.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** Asks the seller a question about the product, typed in a dialog. */
    fun onClickAskQuestion(view: View, product: ProductDetail?) {
        // The id is taken before the dialog opens, so the question goes to the product that was on
        // screen when the dialog opened.
        val id = product?.id ?: return
        // A bare EditText is the dialog's whole body; its text is read only when submit is pressed
        // and is sent as typed, even when empty.
        val question = EditText(activity)
        question.setHint(R.string.product_question_hint)
        AlertDialog.Builder(activity)
                .setTitle(R.string.product_ask_question)
                .setView(question)
                .setPositiveButton(R.string.product_submit) { _, _ ->
                    send { NetworkManager.askQuestion(activity, id, question.text.toString(), it) }
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    fun onClickWriteReview(view: View, product: ProductDetail?) {
        // Delegates to onClickAddReview, so the review form is built in one place.
        onClickAddReview(product)
    }

    /** The review form: a title, the reviewer's name, the review and its stars. */
    fun onClickAddReview(product: ProductDetail?) {
        val id = product?.id ?: return
        // The form is inflated with no parent because the dialog becomes its parent; its fields
        // are looked up only after submit is pressed.
        val form = activity.layoutInflater.inflate(R.layout.dialog_write_review, null)
        AlertDialog.Builder(activity)
                .setTitle(R.string.product_write_review)
                .setView(form)
                .setPositiveButton(R.string.product_submit) { _, _ ->
                    val title = form.findViewById<EditText>(R.id.review_title)!!.text.toString()
                    val nickname = form.findViewById<EditText>(R.id.review_nickname)!!.text.toString()
                    val detail = form.findViewById<EditText>(R.id.review_detail)!!.text.toString()
                    // toInt drops the fraction, so 3.5 stars are sent as 3.
                    val rating = form.findViewById<RatingBar>(R.id.review_rating)!!.rating.toInt()
                    // All four values are read at submit time and passed to addReview together
                    // with the captured id.
                    send { NetworkManager.addReview(activity, id, title, nickname, detail, rating, it) }
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    fun onClickViewAllReviews(view: View, product: ProductDetail?) {
        // Opens the review list with the product's name as its title and the product's id under
        // the key id; a null product still opens the list, with both extras null.
        Navigator.navigateTo(activity, Review_List::class.java) {
            putExtra("title", product?.name)
            putExtra("id", product?.id)
        }
    }

    /** Sends a request while the progress dialog shows; its message is toasted, or shown as an error. */
    private fun send(request: (CallbackWrapper<BaseModel>) -> Unit) {
        // The progress dialog shows before the request starts, and both callback branches dismiss
        // it first, so it never stays up after a reply or a failure.
        AlertDialogHelper().showProgressDialog(activity)
        // The request lambda receives the wrapped callback and hands it to its own NetworkManager
        // call.
        request(CallbackWrapper(object : Callback<BaseModel> {
            override fun onResponse(call: Call<BaseModel>, response: Response<BaseModel>) {
                AlertDialogHelper.dismissSweetAlertBox()
                val body = response.body()
                // Status 0 counts as success. Any other status, or an empty body, goes to the
                // error popup with the server's message when there is one. For example, a body
                // with status 1 shows its message in the popup, and a null body shows
                // product_request_failed.
                if (body?.status == 0) {
                    MakeToast().shortToast(activity, body.message)
                } else {
                    AlertDialogHelper().showErrorPopUp(activity, "", body?.message ?: activity.getString(R.string.product_request_failed))
                }
            }

            override fun onFailure(call: Call<BaseModel>, t: Throwable) {
                // A failed request shows the same generic message as an empty reply.
                AlertDialogHelper.dismissSweetAlertBox()
                AlertDialogHelper().showErrorPopUp(activity, "", activity.getString(R.string.product_request_failed))
            }
        }, activity))
    }
}
