/*
 * Base shape of every server reply, with Code and Message; subclasses add a Data field, and Gson
 * fills inherited fields by name too.
 */
package com.calrarex.juhe.bean;

/**
 *  返回基类
 *
 */
public class ResponBaseData{
	protected int Code;
	protected String Message;
	

	public int getCode() {
		return Code;
	}
	public String getMessage() {
		return Message;
	}
	public void setCode(int code) {
		Code = code;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
	@Override
	public final String toString() {
		return "ResponBaseData [Code=" + Code + ", Message=" + Message + "]";
	}

	
}
