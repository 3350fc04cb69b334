/*
 * Hosts the main screen. BaseActivity.onCreate first calls initView, which inflates the binding
 * and builds MainViewModel. The rest of onCreate then sets the status bar, flags and registers
 * this activity, records the app start and sends three tracking events. Resume, pause, new intents
 * and activity results are forwarded to the view model. Back presses go to the view model first,
 * then to an optional press-twice-to-exit check driven by remote settings.
 */
package com.elririx.webbrowser.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.jaeger.library.StatusBarUtil
import com.elririx.lib.foundation.UniqueIds
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.utils.ProcessUtils
import com.elririx.view.configkcs.KuaiShouProvider
import com.elririx.view.configkcs.PangolinFragmentProvider
import com.elririx.view.configkcs.VolcengineProvider
import com.elririx.view.configkcs.YiLanProvider
import com.elririx.view.main.KnewView
import com.elririx.view.main.MainDataModel
import com.elririx.view.statistics.APP_START_APP_IDS
import com.elririx.view.utils.StatusBarUtils
import com.elririx.webbrowser.App
import com.elririx.webbrowser.R
import com.elririx.webbrowser.box.AppEntity
import com.elririx.webbrowser.configkcs.ClipsSettingsProvider
import com.elririx.webbrowser.databinding.ActivityMainBinding
import com.elririx.webbrowser.model.viewmodel.MainViewModel
import com.elririx.webbrowser.utils.BuglyUtils

class MainActivity : BaseActivity() {

    /**
     * The delegate is created with the activity but inflates only on first read of binding, which
     * happens in initView. The cast requires activity_main to yield an ActivityMainBinding.
     */
    private val bindingDelegate = binding(R.layout.activity_main)
    private val binding get() = bindingDelegate.value as ActivityMainBinding

    /**
     * Milliseconds of the last back press that showed the exit toast. Starting at 0 makes the
     * first press always fall outside the threshold.
     */
    private var lastBackKeyPressed: Long = 0
    /**
     * Assigned in initView during onCreate. Every callback below reads it, so they depend on that
     * having run.
     */
    private lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparentForImageViewInFragment(this, null)
        initMainStatusBar()
        // Set here and never cleared in this class, so it stays true for the life of the process.
        mainActivityIsCreated = true
        KnewView.registerMainActivity(this)

        //记录开启
        AppEntity.startApp()

        //起始模式统计
        EventTracking.EventBuilder("starting_mode")
            .addParam("mode", "cold_boot")
            .send(this, true)

        //APP启动统计
        EventTracking.EventBuilder("application_start")
            .addParam("start_num", "1")
            .addParam("process_name", ProcessUtils.currentProcessName(this))
            .addParam("oaid", UniqueIds.get(UniqueIds.Id.OAID))
            .send(this, true)

        //记录目前APP各个第三方服务的APP Id
        EventTracking.EventBuilder(APP_START_APP_IDS)
            .addParam("dopam_app_id", "webbrowser")
            .addParam("umeng_app_key", "YOUR_UMENG_APP_KEY")
            .addParam("volcengine_app_id", VolcengineProvider.model?.app_id)
            .addParam("talking_data_app_id", "")
            .addParam("baidu_location_ip_ak", "YOUR_BAIDU_LOCATION_AK")
            .addParam("baidu_location_ip_sk", "YOUR_BAIDU_LOCATION_SK")
            .addParam("kcs_settings_version", App.KCSSettingsNowVersion)
            .addParam("haotu_access_key", YiLanProvider.model?.access_key)
            .addParam("haotu_access_key", YiLanProvider.model?.access_key)
            .addParam("baidu_cpu_app_id", MainDataModel.configs.baiduCpuAppId)
            .addParam("kuaishou_app_id", KuaiShouProvider.model?.app_id)
            .addParam("pangolin_ad_app_id", PangolinFragmentProvider.model?.ad_app_id)
            .addParam("pangolin_app_id", PangolinFragmentProvider.model?.app_id)
            .send(App.instance, true)
    }

    /**
     * Dark status bar mode with the text-colour flag false; initSearchStatusBar is the reverse
     * pairing.
     */
    fun initMainStatusBar() {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtils.setOPPOStatusTextColor(false, this)
    }

    fun initSearchStatusBar() {
        StatusBarUtil.setLightMode(this)
        StatusBarUtils.setOPPOStatusTextColor(true, this)
    }

    override fun initView() {
        //Bugly检查更新
        BuglyUtils.checkUpGrade(this)
        mainViewModel = MainViewModel(this, binding)
        mainViewModel.init()
    }

    /**
     * A null intent is skipped, but a missing "startUrl" extra is passed on as null.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            mainViewModel.openABookMarkUrl(intent.getStringExtra("startUrl"))
        }
    }

    /**
     * If the view model consumes the press, nothing else happens. Otherwise the first press may
     * only show a toast, and a later press falls through to the default back behaviour.
     */
    override fun onBackPressed() {
        if (mainViewModel.onBackPressed())
            return

        if (checkBackTwice()) {
            showBackTwiceToast()
        } else
            super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mainViewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true only when the "back_press_on_main_activity" setting is true and more than
     * EXIT_APP_THRESHOLD has passed. Example with the setting on: a press at t records t and
     * returns true, so a toast shows. A press at t+1500 gives 1500 ≤ 2000 and returns false, so
     * the activity exits. A press at t+2500 would toast again. With the setting off or missing,
     * every press returns false.
     */
    private fun checkBackTwice(): Boolean {
        if (ClipsSettingsProvider.model?.metadata?.isTrue("back_press_on_main_activity") == true) {
            if (System.currentTimeMillis() - lastBackKeyPressed > EXIT_APP_THRESHOLD) {
                lastBackKeyPressed = System.currentTimeMillis()
                return true
            }
        }

        return false
    }

    /**
     * Prefers the settings text and falls back to the bundled string resource when that text or
     * the model is null.
     */
    private fun showBackTwiceToast() {
        ClipsSettingsProvider.model?.metadata?.getString("back_press_on_main_activity_text")
            ?.let { text ->
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
            } ?: Toast.makeText(
                this,
                getString(R.string.press_back_again_to_exit),
                Toast.LENGTH_SHORT
            )
            .show()
    }

    companion object {
        /**
         * Milliseconds. The check uses a strict greater-than, so a second press exactly 2000 ms
         * later still counts as the confirming press.
         */
        private const val EXIT_APP_THRESHOLD = 2000L
        var mainActivityIsCreated = false
    }
}
