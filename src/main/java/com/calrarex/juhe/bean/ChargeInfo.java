/*
 * Carries the parameters of one charge between Android components as a Parcelable, with a getter
 * and setter for each field. writeToParcel flattens the fields in a fixed order, and the
 * ChargeInfoCreator held in CREATOR rebuilds the object from a Parcel, so the two must change
 * together.
 */
package com.calrarex.juhe.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充值传递参数实体类
 */
public class ChargeInfo implements Parcelable
{
	/**
	 * 用户唯一ID
	 */
	String calrarexId;
	/**
	 * 服务器ID
	 */
	String serverid;
	/**
	 * 服务器名称
	 */
	String serverName;
	/**
	 * 角色ID
	 */
	String roleId;
	/**
	 * 角色名称
	 */
	String roleName;
	/**
	 * 充值金额
	 */
	float amout;
	/**
	 * 是否可以修改
	 */
	int isCanChange;
	/**
	 * 用户自定义参数
	 */
	String callback;
	
	public float getAmout() {
		return amout;
	}
	public String getCallback() {
		return callback;
	}
	public int getIsCanChange() {
		return isCanChange;
	}
	public String getRoleId() {
		return roleId;
	}
	public String getRoleName() {
		return roleName;
	}
	public String getServerName() {
		return serverName;
	}
	public String getServerid() {
		return serverid;
	}
	public String getCalrarexId() {
		return calrarexId;
	}
	public void setAmout(float amout) {
		this.amout = amout;
	}
	public void setCallback(String callback) {
		this.callback = callback;
	}
	public void setIsCanChange(int isCanChange) {
		this.isCanChange = isCanChange;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public void setServerid(String serverid) {
		this.serverid = serverid;
	}
	public void setCalrarexId(String calrarexId) {
		this.calrarexId = calrarexId;
	}
	@Override
	public int describeContents() {
		// Zero declares that the parcel holds no file descriptors or other special objects.
		return 0;
	}
	@Override
	public final String toString()
	{
		// Declared final, so subclasses cannot change it. It prints every field, including
		// callback and the raw float amount, for example amout=6.0.
		return "ChargeInfo [calrarexId=" + calrarexId + ", serverid=" + serverid
				+ ", serverName=" + serverName + ", roleId=" + roleId
				+ ", roleName=" + roleName + ", amout=" + amout
				+ ", isCanChange=" + isCanChange + ", callback=" + callback
				+ "]";
	}
	/**
	 * Fields are written in a fixed order: calrarexId, serverid, serverName, roleId, roleName, amout,
	 * isCanChange, callback. The creator must read them back in exactly this order and type.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(calrarexId);
		dest.writeString(serverid);
		dest.writeString(serverName);
		dest.writeString(roleId);
		dest.writeString(roleName);
		// The amount is a float written between strings; reading it back at any other position or
		// as another type shifts every later field.
		dest.writeFloat(amout);
		dest.writeInt(isCanChange);
		dest.writeString(callback);
	}
	/**
	 * Android finds the unparceling factory through this public static field named CREATOR, so its
	 * name and modifiers must stay as they are.
	 */
	public static final Creator CREATOR = new ChargeInfoCreator();
}
