/*
 * Lists notifications by inflating one NotificationItemBinding card per item into a plain
 * container, all in one pass when the server answers. The progress bar is hidden on either
 * outcome. An empty answer shows the server's message, and a failed request shows a fixed
 * unreachable text, both in the same view.
 */
package com.elnono.shopping

import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import com.elnono.shopping.databinding.NotificationBinding
import com.elnono.shopping.databinding.NotificationItemBinding
import com.elnono.shopping.dialog.ImageBindingAdapter
import com.elnono.shopping.helper.Navigator
import com.elnono.shopping.model.notification.NotificationResponse
import com.elnono.shopping.networkManager.CallbackWrapper
import com.elnono.shopping.networkManager.NetworkManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The shop's notifications, newest first, one card each; with none, the server's message instead.
 */
class NotificationActivity : BaseActivity() {

    var binding: NotificationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and made the screen's content on the next lines, before
        // findViewById looks up the toolbar.
        val binding = NotificationBinding.inflate(layoutInflater, null, false)
        this.binding = binding
        setContentView(binding.root)
        Navigator.setupToolbar(this, findViewById<Toolbar>(R.id.toolbar), getString(R.string.notifications), true)
        NetworkManager.getNotifications(this, CallbackWrapper(object : Callback<NotificationResponse> {
            override fun onResponse(call: Call<NotificationResponse>, response: Response<NotificationResponse>) {
                binding.mainProgressBar.visibility = View.GONE
                val notifications = response.body()?.notifications ?: emptyList()
                for (notification in notifications) {
                    // Each card is inflated and added to the container below, so every
                    // notification is in the view at once with no recycling.
                    val card = NotificationItemBinding.inflate(layoutInflater)
                    card.titleText.text = notification.title
                    card.descriptionText.text = notification.content
                    // The notification's date is shown in the card's newTitleText view.
                    card.newTitleText.text = notification.dateAdded
                    ImageBindingAdapter.loadImage(card.imageView, notification.image)
                    binding.notificationContainer.addView(card.root)
                }
                if (notifications.isEmpty()) {
                    // A null message leaves this view visible but empty.
                    binding.noNotificationText.text = response.body()?.message
                    binding.noNotificationText.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                binding.mainProgressBar.visibility = View.GONE
                binding.noNotificationText.text = getString(R.string.server_unreachable)
                binding.noNotificationText.visibility = View.VISIBLE
            }
        }, this))
    }
}
