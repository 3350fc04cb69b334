/*
 * Hosts one web channel inside a NormalWebViewUtil. The NormalWebViewUtil is created in initView,
 * kept in normalWebViewUtil and destroyed in onDestroyView. newInstance stores the channel's
 * realIndex in the arguments, and the view model's baseUrl, textZoom and newsChannelModel style
 * are used when loading the channel and opening detail pages. Link taps return through
 * shouldOverrideUrlLoading, and tab reselects arrive through refresh. MainViewModel reads
 * normalWebViewUtil to route back presses, pause and resume, and activity results.
 */
package com.elririx.view.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.elririx.view.R
import com.elririx.view.component.web.NormalWebViewUtil
import com.elririx.view.databinding.FragmentContainerBinding
import com.elririx.view.ui.fragment.basefragment.KnewDataBindingBaseFragment
import com.elririx.view.ui.fragment.model.BaseFragmentViewModel
import com.elririx.view.ui.fragment.model.WebFragmentViewModel
import com.elririx.view.utils.RouteUtils

/** A web channel: loads its url, and opens links in a detail page when canOpenNewUrl says so. */
class WebFragment : KnewDataBindingBaseFragment<FragmentContainerBinding>(),
    NormalWebViewUtil.NormalWewViewUtilsCallBack {

    private val viewModel: WebFragmentViewModel by viewModels()

    /**
     * Null before initView and after onDestroyView. The setter is private, so only this fragment
     * replaces it.
     */
    var normalWebViewUtil: NormalWebViewUtil? = null
        private set

    override fun getLayoutId(): Int = R.layout.fragment_container

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base builds the data-bound root first, because the web view is added into its flWeb
        // container.
        val root = super.initView(inflater, container, savedInstanceState)
        normalWebViewUtil = NormalWebViewUtil(requireActivity(), this).apply {
            init()
            addToViewGroupWithWebSource(dataBinding.flWeb)
            // The zoom is set before loadUrl, so the first page already renders at the channel's
            // text size.
            normalWebView.settings.textZoom = viewModel.textZoom
            loadUrl(viewModel.baseUrl)
        }
        return root
    }

    override fun refresh() {
        super.refresh()
        // Once the view is gone, a reselect only increments the base class counter.
        normalWebViewUtil?.normalWebView?.reload()
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        // Returning false lets the web view load the url in place. Returning true, after the
        // detail page has been opened, stops that load.
        if (!viewModel.canOpenNewUrl(url)) return false
        RouteUtils.forwardToDetail(
            requireActivity(),
            url,
            isShowWebSource = true,
            comeFromFragmentName = getPageName(),
            textZoomSize = viewModel.textZoom,
            realIndex = viewModel.realIndex,
            webDetailStyle = viewModel.newsChannelModel.webDetailStyle
        )
        return true
    }

    override fun onDestroyView() {
        normalWebViewUtil?.onDestroy()
        // Cleared after onDestroy, so later refresh, back or lifecycle calls find null instead of
        // a destroyed web view.
        normalWebViewUtil = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(realIndex: Int) = WebFragment().apply {
            // realIndex is the channel's position in MainDataModel.channels. It is kept in the
            // arguments under REAL_INDEX, so it survives fragment recreation.
            arguments = bundleOf(BaseFragmentViewModel.REAL_INDEX to realIndex)
        }
    }
}
