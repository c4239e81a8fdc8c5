package com.elnono.shopping.model.account

/**
 * The customer's reward points (with their total) and account transactions (with the balance, in
 * the shop's currency); status 1 with a message for a guest.
 */
class WalletResponse(val status: Int?, val message: String?, val rewardTotal: String?, val balance: String?,
                     val rewards: List<WalletEntry>?, val transactions: List<WalletEntry>?)

/** One line of the wallet: points or an amount, what it was for, and when. */
class WalletEntry(val description: String?, val amount: String?, val dateAdded: String?)
