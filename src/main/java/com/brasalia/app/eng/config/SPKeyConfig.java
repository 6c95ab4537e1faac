/*
 * Collects the string keys under which the app stores and reads cached values: first-launch
 * markers, version-prompt data, login tokens and user info, the study cache helper, a
 * database-upgrade marker, and daily or ten-download message counts. Each key is a compile-time
 * String constant, so every caller shares one spelling.
 */
package com.brasalia.app.eng.config;

/**
 * The stored string, not the constant name, identifies an entry: MSG_RETIME_COUNT maps to
 * "MSG_TIME_COUNT" and MSG_10RETIME_COUNT maps to "MSG_10TIME_COUNT". Renaming a constant is
 * therefore harmless, but editing a value cuts it off from data written under the old string.
 */
public class SPKeyConfig {

	/** 初次打开应用 */
	public final static String FIRST_OPEN_APP = "FIRST_OPEN";
	/** 版本控制 */
	public final static String VERSION_CTRL_HELPER = "VERSION_CTRL_HELPER";
	/** 上次引导提示的时间*/
	public final static String VERSION_LAST_TIPSTIME = "VERSION_LAST_TIPSTIME";
	/** 上次提示的code*/
	public final static String VERSION_NEW_CODE = "VERSION_NEW_CODE";
	/** 登录状态信息 */
	public final static String LAST_LOGIN_TOKEN = "LAST_LOGIN_TOKEN";
	/** 微信login access_token */
	public final static String WX_ACCESS_TOKEN = "WX_ACCESS_TOKEN";
	/** 微信login refresh_token */
	public final static String WX_REFRESH_TOKEN = "WX_REFRESH_TOKEN";
	/** 微信登录openid */
	public final static String WX_OPENID = "WX_OPENID";
	/** 微信登录获取的用户信息 */
	public final static String WX_LOGIN_USER_INFO = "WX_LOGIN_USER_INFO";
	/** 登录状态 */
	public final static String LOGIN_STATE_FLAG = "LOGIN_STATE_FLAG";
	/** 上次的登录用户详细信息，包含登录状态 */
	public final static String LAST_LOGIN_USERINFO = "LAST_LOGIN_USERINFO";
	/** 上次的登录用户学习信息 */
	public final static String LAST_LOGIN_USER_BANK_INFO = "LAST_LOGIN_USER_BANK_INFO";
	/** 判断当前登录的状态信息  0-未登录  1-登录 */
	public final static String IS_LOGIN_FLAG = "IS_LOGIN_FLAG";
	/** 首次开启app */
	public final static String FIRST_START_APP = "FIRST_START_APP";
	/** 最后一次点击的收藏单词 */
	public final static String LAST_COLLECTION = "LAST_COLLECTION";
	/** SP缓存单词辅助统计参数信息 */
	public final static String ENG_CACHE_HELPER = "ENG_CACHE_HELPER";
	/** 记录数据库是否需要升级 */
	public final static String DB_NEED_UPGRADE = "DB_NEED_UPGRADE";
	/** 今天已学习的单词数 */
	public final static String MSG_STUDY_COUNT = "MSG_STUDY_COUNT";
	/** 今天已复习的分钟数 */
	public final static String MSG_RETIME_COUNT = "MSG_TIME_COUNT";
	/** 本地10次下载的数量 */
	public final static String MSG_10STUDY_COUNT = "MSG_10STUDY_COUNT";
	/** 本地10次下载的数量 */
	public final static String MSG_10RETIME_COUNT = "MSG_10TIME_COUNT";
	/** 消息存储的当前日期 */
	public final static String MSG_DATE = "MSG_DATE";
}
