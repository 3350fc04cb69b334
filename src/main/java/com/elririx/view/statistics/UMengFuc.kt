/*
 * Declares top-level string constants that other code can reference instead of repeating literals;
 * every value is the constant's own name in lower case.
 */
package com.elririx.view.statistics

const val CHANNEL_EVENT = "channel_event"

const val APP_START_APP_IDS = "app_start_app_ids"
const val KUAISHOU_EVENT = "kuaishou_event"
const val BAIDU_CPU_EVENT = "baidu_cpu_event"
const val PANGOLIN_EVENT = "pangolin_event"
const val KCS_EVENT = "kcs_event"
const val LEAVE_WEB_PAGE = "leave_web_page"
const val CLICK_DOPAM_ITEM_IN_WHICH_FETCH_NUM = "click_dopam_item_in_which_fetch_num"
const val SHARE_VIDEO: String = "share_video"
