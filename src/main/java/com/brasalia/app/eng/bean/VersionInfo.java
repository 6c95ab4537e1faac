/*
 * Carries version details for the app: an int version code and a version name, a forced-update
 * flag, a package URL, tip text and a control flag. Each field holds whatever value is set, with
 * no checks.
 */
package com.brasalia.app.eng.bean;

/**
 * 服务器版本信息<br>
 */
public class VersionInfo {
	/** 	app版本号 */
	private int verCode;
	/**	app版本名称 */
	private String verName;
	/**  是否强制更新 0-非强制 1-强制 */
	private int forceFlag;
	/** 安装包URL 完整路径 */
	private String apkUrl;
	/**	版本提示信息，为空则为默认提示 */
	private String verTips;
	/** 应用控制标识, 0-正常，1-停用，2-下架 */
	private int verCtrlFlag;
	
	public int getVerCode() {
		return verCode;
	}
	public void setVerCode(int verCode) {
		this.verCode = verCode;
	}
	public String getVerName() {
		return verName;
	}
	public void setVerName(String verName) {
		this.verName = verName;
	}
	/**
	 * The flag is a plain int, so any value other than the documented ones is stored unchanged and
	 * its meaning is left to the caller.
	 */
	public int getForceFlag() {
		return forceFlag;
	}
	public void setForceFlag(int forceFlag) {
		this.forceFlag = forceFlag;
	}
	public String getApkUrl() {
		return apkUrl;
	}
	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}
	public String getVerTips() {
		return verTips;
	}
	public void setVerTips(String verTips) {
		this.verTips = verTips;
	}
	public int getVerCtrlFlag() {
		return verCtrlFlag;
	}
	public void setVerCtrlFlag(int verCtrlFlag) {
		this.verCtrlFlag = verCtrlFlag;
	}
	
}
