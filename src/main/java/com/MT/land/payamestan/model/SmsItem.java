package com.MT.land.payamestan.model;

/**
 * مدل داده‌ای هر پیامک
 * همراه با سازنده
 *
 */
public final class SmsItem {

	public int favorite, sendCount, id;
	public String text, addDate;
	
	/**
	 * Leaves text and addDate null and all three numbers zero until the fields are assigned.
	 */
	public SmsItem(){
		super();
	}
	
	public SmsItem(int id,String text, int sendCount, int favorite, String addDate) {
		super();
		this.id=id;
		this.text = text;
		this.sendCount = sendCount;
		this.favorite = favorite;
		this.addDate = addDate;
	}
	
}
