package com.MT.land.payamestan.model;

/**
 * مدل داده‌ای هر پیامک
 * همراه با سازنده
 *
 */
public final class SmsItem {

	public int position, page, id;
	public String title, url;
	
	/**
	 * Leaves title and url null and all three numbers zero until the fields are assigned.
	 */
	public SmsItem(){
		super();
	}
	
	public SmsItem(int id,String title, int page, int position, String url) {
		super();
		this.id=id;
		this.title = title;
		this.page = page;
		this.position = position;
		this.url = url;
	}
	
}
