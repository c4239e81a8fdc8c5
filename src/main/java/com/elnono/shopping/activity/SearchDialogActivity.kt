package com.elnono.shopping.activity

import com.elnono.shopping.BaseActivity

/**
 * Declared so the screens that open it compile; its own issue gives it its screen.
 */
class SearchDialogActivity : BaseActivity()
