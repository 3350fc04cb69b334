/*
 * Gives activities a shared base: onCreate runs the common setup and then calls the subclass's
 * initView. The class also offers lazy data-binding creation and optional toolbar wiring. Every
 * resource lookup passes through SystemUtils.fixedResource.
 */
package com.elririx.webbrowser.ui.activity

import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elririx.view.utils.SystemUtils

abstract class BaseActivity: AppCompatActivity() {

    /**
     * initView runs inside this call, so a subclass that overrides onCreate sees initView finish
     * before its own code after super.onCreate.
     */
    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDarkStatusIcon()
        initView()
    }

    abstract fun initView()

    override fun onResume() {
        super.onResume()
    }

    private fun setDarkStatusIcon() {
    }

    /**
     * The layout is inflated and set as content only when value is first read; later reads return
     * that same binding.
     */
    protected fun binding(@LayoutRes resId: Int): Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.setContentView<ViewDataBinding>(this@BaseActivity, resId)
    }

    /**
     * A null toolbar is ignored. Otherwise the navigation icon finishes the activity.
     */
    protected fun setupTootbar(toolbar: Toolbar?) {
        if (toolbar != null){
            //设置toolbar相关属性
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                //ToolBar左侧添加一个默认的返回图标
                setDisplayHomeAsUpEnabled(true)
                setDisplayUseLogoEnabled(true)
                //设置ToolBar是否显示activity的title
                setDisplayShowTitleEnabled(false)
                setDisplayUseLogoEnabled(false)
            }
            //设置返回键监听事件
            toolbar.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * getResources is wrapped on every call, not cached here.
     */
    override fun getResources(): Resources =
        SystemUtils.fixedResource(super.getResources())

}
