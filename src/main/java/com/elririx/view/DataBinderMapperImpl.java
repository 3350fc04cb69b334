/*
 * Turns Android layout resource ids and view tags into data-binding objects for 27 layouts.
 * getDataBinder converts an R.layout id into a local constant from 1 to 27 using
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag is the matching "layout/<name>_0" string,
 * and builds the binding class for that layout. getLayoutId works the other way, from a tag string
 * back to an R.layout id, and convertBrIdToString turns binding-variable ids into their names. The
 * three lookup tables are filled once in static initializers, and the methods only read them.
 * collectDependencies returns two more mappers that the binding library is given alongside this
 * one.
 */
package com.elririx.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elririx.view.databinding.ActivityDebugBindingImpl;
import com.elririx.view.databinding.ActivityVideoWebDetailContainerBindingImpl;
import com.elririx.view.databinding.ActivityWebDetailContainerBindingImpl;
import com.elririx.view.databinding.BaiduCpuWidgetNewsInfoGroupBindingImpl;
import com.elririx.view.databinding.BaiduCpuWidgetVideoInfoGroupBindingImpl;
import com.elririx.view.databinding.DialogAskOpenThirdAppBindingImpl;
import com.elririx.view.databinding.DopamItemAdContainerBindingImpl;
import com.elririx.view.databinding.DopamItemAdImageOneBindingImpl;
import com.elririx.view.databinding.DopamItemAdImageThreeBindingImpl;
import com.elririx.view.databinding.DopamItemAdLargeImageBindingImpl;
import com.elririx.view.databinding.DopamItemImageOneBindingImpl;
import com.elririx.view.databinding.DopamItemImageThreeBindingImpl;
import com.elririx.view.databinding.DopamItemTextBindingImpl;
import com.elririx.view.databinding.DopamItemVideoBindingImpl;
import com.elririx.view.databinding.DopamRecycleViewBindingImpl;
import com.elririx.view.databinding.FragmentContainerBindingImpl;
import com.elririx.view.databinding.FragmentDopamListBindingImpl;
import com.elririx.view.databinding.PopTextSizeChangedBindingImpl;
import com.elririx.view.databinding.WidgetAdInfoGroupBindingImpl;
import com.elririx.view.databinding.WidgetDebugItemBindingImpl;
import com.elririx.view.databinding.WidgetNewsInfoGroupBindingImpl;
import com.elririx.view.databinding.WidgetNormalWebBindingImpl;
import com.elririx.view.databinding.WidgetRefreshHeaderBindingImpl;
import com.elririx.view.databinding.WidgetToastBindingImpl;
import com.elririx.view.databinding.WidgetVideoFullScreenBindingImpl;
import com.elririx.view.databinding.WidgetVideoInfoGroupBindingImpl;
import com.elririx.view.databinding.WidgetWebToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key.
     * Zero therefore means "not a layout of this mapper", and the `> 0` tests in both
     * getDataBinder overloads depend on no constant ever being 0.
     */
    private static final int LAYOUT_ACTIVITYDEBUG = 1;

    private static final int LAYOUT_ACTIVITYVIDEOWEBDETAILCONTAINER = 2;

    private static final int LAYOUT_ACTIVITYWEBDETAILCONTAINER = 3;

    private static final int LAYOUT_BAIDUCPUWIDGETNEWSINFOGROUP = 4;

    private static final int LAYOUT_BAIDUCPUWIDGETVIDEOINFOGROUP = 5;

    private static final int LAYOUT_DIALOGASKOPENTHIRDAPP = 6;

    private static final int LAYOUT_DOPAMITEMADCONTAINER = 7;

    private static final int LAYOUT_DOPAMITEMADIMAGEONE = 8;

    private static final int LAYOUT_DOPAMITEMADIMAGETHREE = 9;

    private static final int LAYOUT_DOPAMITEMADLARGEIMAGE = 10;

    private static final int LAYOUT_DOPAMITEMIMAGEONE = 11;

    private static final int LAYOUT_DOPAMITEMIMAGETHREE = 12;

    private static final int LAYOUT_DOPAMITEMTEXT = 13;

    private static final int LAYOUT_DOPAMITEMVIDEO = 14;

    private static final int LAYOUT_DOPAMRECYCLEVIEW = 15;

    private static final int LAYOUT_FRAGMENTCONTAINER = 16;

    private static final int LAYOUT_FRAGMENTDOPAMLIST = 17;

    private static final int LAYOUT_WIDGETADINFOGROUP = 18;

    private static final int LAYOUT_WIDGETDEBUGITEM = 19;

    private static final int LAYOUT_WIDGETNEWSINFOGROUP = 20;

    private static final int LAYOUT_WIDGETNORMALWEB = 21;

    private static final int LAYOUT_WIDGETREFRESHHEADER = 22;

    private static final int LAYOUT_WIDGETTOAST = 23;

    private static final int LAYOUT_WIDGETVIDEOFULLSCREEN = 24;

    private static final int LAYOUT_WIDGETVIDEOINFOGROUP = 25;

    private static final int LAYOUT_WIDGETWEBTOOLBAR = 26;

    /**
     * The value order is not alphabetical and does not need to be. Each value only has to be
     * unique, nonzero, and match one case label in getDataBinder and one entry in the static block
     * below.
     */
    private static final int LAYOUT_POPTEXTSIZECHANGED = 27;

    /**
     * Maps R.layout ids (keys) to the local constants above (values). The initial capacity of 27
     * equals the number of entries put in the static block, so the array does not have to grow
     * while it is filled.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);


    /**
     * The table is held in a nested class so that the JVM initializes it only when
     * convertBrIdToString first reads sKeys, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 10 covers the ten ids put below, 0 through 9, which are consecutive with no
         * gaps.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(10);

        static {
            // Id 0 is the data-binding library's "_all" entry, which stands for every variable at
            // once rather than one named variable.
            sKeys.put(0, "_all");
            sKeys.put(1, "msg");
            sKeys.put(2, "askOpenThirdAppViewModel");
            sKeys.put(3, "webDetailViewModel");
            sKeys.put(4, "pageTitle");
            sKeys.put(5, "viewModel");
            sKeys.put(6, "model");
            sKeys.put(7, "state");
            sKeys.put(8, "normalWebWidgetUtil");
            sKeys.put(9, "textSizeChangeModel");
        }
    }

    /**
     * Reverse table from tag string to R.layout id, read only by getLayoutId. Like InnerBrLookup,
     * it is built on its first use rather than when DataBinderMapperImpl loads.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

        static {
            // Each key is the exact string that getDataBinder compares with the view tag for the
            // same layout. Renaming a layout means changing this key, the matching case literal,
            // and the R.layout reference together, or getLayoutId and getDataBinder will disagree.
            sKeys.put("layout/activity_debug_0", com.elririx.view.R.layout.activity_debug);
            sKeys.put("layout/activity_video_web_detail_container_0", com.elririx.view.R.layout.activity_video_web_detail_container);
            sKeys.put("layout/activity_web_detail_container_0", com.elririx.view.R.layout.activity_web_detail_container);
            sKeys.put("layout/baidu_cpu_widget_news_info_group_0", com.elririx.view.R.layout.baidu_cpu_widget_news_info_group);
            sKeys.put("layout/baidu_cpu_widget_video_info_group_0", com.elririx.view.R.layout.baidu_cpu_widget_video_info_group);
            sKeys.put("layout/dialog_ask_open_third_app_0", com.elririx.view.R.layout.dialog_ask_open_third_app);
            sKeys.put("layout/dopam_item_ad_container_0", com.elririx.view.R.layout.dopam_item_ad_container);
            sKeys.put("layout/dopam_item_ad_image_one_0", com.elririx.view.R.layout.dopam_item_ad_image_one);
            sKeys.put("layout/dopam_item_ad_image_three_0", com.elririx.view.R.layout.dopam_item_ad_image_three);
            sKeys.put("layout/dopam_item_ad_large_image_0", com.elririx.view.R.layout.dopam_item_ad_large_image);
            sKeys.put("layout/dopam_item_image_one_0", com.elririx.view.R.layout.dopam_item_image_one);
            sKeys.put("layout/dopam_item_image_three_0", com.elririx.view.R.layout.dopam_item_image_three);
            sKeys.put("layout/dopam_item_text_0", com.elririx.view.R.layout.dopam_item_text);
            sKeys.put("layout/dopam_item_video_0", com.elririx.view.R.layout.dopam_item_video);
            sKeys.put("layout/dopam_recycle_view_0", com.elririx.view.R.layout.dopam_recycle_view);
            sKeys.put("layout/fragment_container_0", com.elririx.view.R.layout.fragment_container);
            sKeys.put("layout/fragment_dopam_list_0", com.elririx.view.R.layout.fragment_dopam_list);
            sKeys.put("layout/widget_ad_info_group_0", com.elririx.view.R.layout.widget_ad_info_group);
            sKeys.put("layout/widget_debug_item_0", com.elririx.view.R.layout.widget_debug_item);
            sKeys.put("layout/widget_news_info_group_0", com.elririx.view.R.layout.widget_news_info_group);
            sKeys.put("layout/widget_normal_web_0", com.elririx.view.R.layout.widget_normal_web);
            sKeys.put("layout/widget_refresh_header_0", com.elririx.view.R.layout.widget_refresh_header);
            sKeys.put("layout/widget_toast_0", com.elririx.view.R.layout.widget_toast);
            sKeys.put("layout/widget_video_full_screen_0", com.elririx.view.R.layout.widget_video_full_screen);
            sKeys.put("layout/widget_video_info_group_0", com.elririx.view.R.layout.widget_video_info_group);
            sKeys.put("layout/widget_web_toolbar_0", com.elririx.view.R.layout.widget_web_toolbar);
            // The pop_text_size_changed entry comes last here as well, matching its local constant
            // 27. The HashMap lookup does not depend on insertion order.
            sKeys.put("layout/pop_text_size_changed_0", com.elririx.view.R.layout.pop_text_size_changed);
        }
    }


    static {
        // Runs when the class loads, before either getDataBinder overload can read the table. For
        // example, R.layout.widget_toast is stored with value 23, so a lookup of that resource id
        // yields LAYOUT_WIDGETTOAST.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.activity_debug, LAYOUT_ACTIVITYDEBUG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.activity_video_web_detail_container, LAYOUT_ACTIVITYVIDEOWEBDETAILCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.activity_web_detail_container, LAYOUT_ACTIVITYWEBDETAILCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.baidu_cpu_widget_news_info_group, LAYOUT_BAIDUCPUWIDGETNEWSINFOGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.baidu_cpu_widget_video_info_group, LAYOUT_BAIDUCPUWIDGETVIDEOINFOGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dialog_ask_open_third_app, LAYOUT_DIALOGASKOPENTHIRDAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_item_ad_container, LAYOUT_DOPAMITEMADCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_item_ad_image_one, LAYOUT_DOPAMITEMADIMAGEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_item_ad_image_three, LAYOUT_DOPAMITEMADIMAGETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_item_ad_large_image, LAYOUT_DOPAMITEMADLARGEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_item_image_one, LAYOUT_DOPAMITEMIMAGEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_item_image_three, LAYOUT_DOPAMITEMIMAGETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_item_text, LAYOUT_DOPAMITEMTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_item_video, LAYOUT_DOPAMITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.dopam_recycle_view, LAYOUT_DOPAMRECYCLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.fragment_dopam_list, LAYOUT_FRAGMENTDOPAMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_ad_info_group, LAYOUT_WIDGETADINFOGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_debug_item, LAYOUT_WIDGETDEBUGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_news_info_group, LAYOUT_WIDGETNEWSINFOGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_normal_web, LAYOUT_WIDGETNORMALWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_refresh_header, LAYOUT_WIDGETREFRESHHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_toast, LAYOUT_WIDGETTOAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_video_full_screen, LAYOUT_WIDGETVIDEOFULLSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_video_info_group, LAYOUT_WIDGETVIDEOINFOGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.widget_web_toolbar, LAYOUT_WIDGETWEBTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.elririx.view.R.layout.pop_text_size_changed, LAYOUT_POPTEXTSIZECHANGED);
    }

    /**
     * Builds the binding for one root view. Example: a layoutId of R.layout.widget_toast maps to
     * 23, the view tag must equal "layout/widget_toast_0", and a WidgetToastBindingImpl is
     * returned. A layout id not in the table gives null, so a caller holding several mappers can
     * move on to the next one.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // Unknown layout ids come back as 0 here. This skips the whole tag check and goes straight
        // to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong to this mapper. A view of
            // another module's layout with no tag therefore produces null here, not an exception.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root view carries no tag cannot be matched to a binding, so
                // this is treated as an error rather than a miss.
                throw new RuntimeException("view must have a tag");
            }
            // Each case pairs one local constant with one tag literal and one binding class.
            // Adding a layout needs a new constant, entries in both lookup tables, and a case
            // here.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYDEBUG: {
                    // The call is literal.equals(tag), not the other way around. A tag that is not
                    // a String, or the tag string of a different layout, simply fails the
                    // comparison.
                    if ("layout/activity_debug_0".equals(tag)) {
                        return new ActivityDebugBindingImpl(component, view);
                    }
                    // For a layout this mapper recognizes, a tag mismatch throws and never falls
                    // through to null. The message includes the received tag so the wrong view can
                    // be identified.
                    throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYVIDEOWEBDETAILCONTAINER: {
                    if ("layout/activity_video_web_detail_container_0".equals(tag)) {
                        return new ActivityVideoWebDetailContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_web_detail_container is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYWEBDETAILCONTAINER: {
                    if ("layout/activity_web_detail_container_0".equals(tag)) {
                        return new ActivityWebDetailContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_detail_container is invalid. Received: " + tag);
                }
                case LAYOUT_BAIDUCPUWIDGETNEWSINFOGROUP: {
                    if ("layout/baidu_cpu_widget_news_info_group_0".equals(tag)) {
                        return new BaiduCpuWidgetNewsInfoGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for baidu_cpu_widget_news_info_group is invalid. Received: " + tag);
                }
                case LAYOUT_BAIDUCPUWIDGETVIDEOINFOGROUP: {
                    if ("layout/baidu_cpu_widget_video_info_group_0".equals(tag)) {
                        return new BaiduCpuWidgetVideoInfoGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for baidu_cpu_widget_video_info_group is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGASKOPENTHIRDAPP: {
                    if ("layout/dialog_ask_open_third_app_0".equals(tag)) {
                        return new DialogAskOpenThirdAppBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ask_open_third_app is invalid. Received: " + tag);
                }
                // This case and the ones after it follow the same check-then-construct pattern.
                // Only the tag literal, the binding class and the layout name in the message
                // change.
                case LAYOUT_DOPAMITEMADCONTAINER: {
                    if ("layout/dopam_item_ad_container_0".equals(tag)) {
                        return new DopamItemAdContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_item_ad_container is invalid. Received: " + tag);
                }
                case LAYOUT_DOPAMITEMADIMAGEONE: {
                    if ("layout/dopam_item_ad_image_one_0".equals(tag)) {
                        return new DopamItemAdImageOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_item_ad_image_one is invalid. Received: " + tag);
                }
                case LAYOUT_DOPAMITEMADIMAGETHREE: {
                    if ("layout/dopam_item_ad_image_three_0".equals(tag)) {
                        return new DopamItemAdImageThreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_item_ad_image_three is invalid. Received: " + tag);
                }
                case LAYOUT_DOPAMITEMADLARGEIMAGE: {
                    if ("layout/dopam_item_ad_large_image_0".equals(tag)) {
                        return new DopamItemAdLargeImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_item_ad_large_image is invalid. Received: " + tag);
                }
                case LAYOUT_DOPAMITEMIMAGEONE: {
                    if ("layout/dopam_item_image_one_0".equals(tag)) {
                        return new DopamItemImageOneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_item_image_one is invalid. Received: " + tag);
                }
                case LAYOUT_DOPAMITEMIMAGETHREE: {
                    if ("layout/dopam_item_image_three_0".equals(tag)) {
                        return new DopamItemImageThreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_item_image_three is invalid. Received: " + tag);
                }
                case LAYOUT_DOPAMITEMTEXT: {
                    if ("layout/dopam_item_text_0".equals(tag)) {
                        return new DopamItemTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_item_text is invalid. Received: " + tag);
                }
                case LAYOUT_DOPAMITEMVIDEO: {
                    if ("layout/dopam_item_video_0".equals(tag)) {
                        return new DopamItemVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_item_video is invalid. Received: " + tag);
                }
                case LAYOUT_DOPAMRECYCLEVIEW: {
                    if ("layout/dopam_recycle_view_0".equals(tag)) {
                        return new DopamRecycleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dopam_recycle_view is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCONTAINER: {
                    if ("layout/fragment_container_0".equals(tag)) {
                        return new FragmentContainerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDOPAMLIST: {
                    if ("layout/fragment_dopam_list_0".equals(tag)) {
                        return new FragmentDopamListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dopam_list is invalid. Received: " + tag);
                }
                // The widget_ad_info_group tag is checked the same way as above. A mismatch throws
                // an IllegalArgumentException that names widget_ad_info_group and includes the
                // received tag.
                case LAYOUT_WIDGETADINFOGROUP: {
                    if ("layout/widget_ad_info_group_0".equals(tag)) {
                        return new WidgetAdInfoGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_ad_info_group is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETDEBUGITEM: {
                    if ("layout/widget_debug_item_0".equals(tag)) {
                        return new WidgetDebugItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_debug_item is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETNEWSINFOGROUP: {
                    if ("layout/widget_news_info_group_0".equals(tag)) {
                        return new WidgetNewsInfoGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_news_info_group is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETNORMALWEB: {
                    if ("layout/widget_normal_web_0".equals(tag)) {
                        return new WidgetNormalWebBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_normal_web is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETREFRESHHEADER: {
                    if ("layout/widget_refresh_header_0".equals(tag)) {
                        return new WidgetRefreshHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_refresh_header is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETTOAST: {
                    if ("layout/widget_toast_0".equals(tag)) {
                        return new WidgetToastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_toast is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETVIDEOFULLSCREEN: {
                    if ("layout/widget_video_full_screen_0".equals(tag)) {
                        return new WidgetVideoFullScreenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_video_full_screen is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETVIDEOINFOGROUP: {
                    if ("layout/widget_video_info_group_0".equals(tag)) {
                        return new WidgetVideoInfoGroupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_video_info_group is invalid. Received: " + tag);
                }
                case LAYOUT_WIDGETWEBTOOLBAR: {
                    if ("layout/widget_web_toolbar_0".equals(tag)) {
                        return new WidgetWebToolbarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for widget_web_toolbar is invalid. Received: " + tag);
                }
                // pop_text_size_changed is the last of the 27 cases, matching local constant 27
                // and the last entries of both lookup tables.
                case LAYOUT_POPTEXTSIZECHANGED: {
                    if ("layout/pop_text_size_changed_0".equals(tag)) {
                        return new PopTextSizeChangedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pop_text_size_changed is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup gave 0, because every matched case either returns a binding
        // or throws.
        return null;
    }

    /**
     * Overload that receives several root views for one layout. For a null or empty array it
     * returns null at once, before indexing views[0], which avoids a NullPointerException or an
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same zero-means-unknown rule as the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. The other views in the array are never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                // A known layout with an untagged first view throws, the same as in the
                // single-view overload.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path through this overload that does not throw ends here. No case builds a binding
        // from several views, so a known layout with a tagged first view still yields null.
        return null;
    }

    /**
     * Example: "layout/widget_toast_0" returns R.layout.widget_toast. A null tag, or a tag not
     * among the 27 keys, returns 0, the same not-found value used for the local constants.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key. Checking for null before returning is what
        // prevents a NullPointerException when the Integer would be unboxed to int.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a binding-variable id, for example 5 gives "viewModel" and 0
     * gives "_all". Any id outside 0 to 9 yields null, which SparseArray.get returns for missing
     * keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Creates a new list on every call, so a caller that modifies the result does not affect later
     * calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The mapper from androidx.databinding.library.baseAdapters is added first. The second
        // one, from another imported library, follows it in the list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        // The returned list always holds exactly these two new instances, in this order.
        return result;
    }
}
