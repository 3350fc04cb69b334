/*
 * Base for data-bound activities. Subclasses supply the layout, a title, the status bar colour and
 * the two hooks. onCreate puts the binding into dataBinding before either hook runs, so
 * initViewModel and initExtra can both use it. setupToolbar is a separate call that a subclass
 * makes itself when its layout has a Toolbar.
 */
package com.elririx.view.ui.activity.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elririx.view.R
import com.jaeger.library.StatusBarUtil

/** Sets the layout's binding as content, then initViewModel and initExtra. */
abstract class BaseToolbarActivity<DB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Set in onCreate before any hook runs. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: DB

    open val statusBarColorResId: Int
        get() = R.color.white

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun activityName(): String

    abstract fun initViewModel()

    abstract fun initExtra()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, getLayoutResId())
        title = activityName()
        // This runs before initViewModel. An override of statusBarColorResId must not rely on
        // state that initViewModel sets.
        initStatusBar()
        initViewModel()
        initExtra()
    }

    /** The status bar in statusBarColorResId with dark icons. */
    open fun initStatusBar() {
        window.statusBarColor = ContextCompat.getColor(this, statusBarColorResId)
        StatusBarUtil.setLightMode(this)
    }

    /** The status bar in statusBarColorResId with light icons. */
    fun initDarkModeStatusBar() {
        window.statusBarColor = ContextCompat.getColor(this, statusBarColorResId)
        StatusBarUtil.setDarkMode(this)
    }

    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Shows the up arrow and hides the action bar title, so the title set from
            // activityName in onCreate does not appear on the toolbar.
            setDisplayShowTitleEnabled(false)
        }
    }
}
