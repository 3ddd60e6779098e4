/*
 * Holds the member center's user profile: mobile number, real name and gender. All three are
 * Strings, and the Serializable bean sets them through plain accessors with no checks.
 */
package com.caltetec.zkthotel.bean;

import java.io.Serializable;

/**
 * 用户信息中心实体
 */
public class UserInfo implements Serializable {

	/**
	 * Fixed stream id; altering it stops UserInfo objects serialized earlier from deserializing.
	 */
	private static final long serialVersionUID = 2011255037453956398L;
	/**用户电话*/
	private String mobile;
	/**真实用户名*/
	private String member_name;
	/**性别*/
	private String gender;
	public String getGender() {
		return gender;
	}
	public String getMember_name() {
		return member_name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	@Override
	public String toString() {
		return "UserInfo{" +
				"mobile='" + mobile + '\'' +
				", member_name='" + member_name + '\'' +
				", gender='" + gender + '\'' +
				'}';
	}

}
