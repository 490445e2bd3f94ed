package com.MT.land.payamestan.model;

/**
 * مدل داده‌ای هر گروه پیامک 
 * همراه با سازنده
 *
 */
public final class Category {

	public int size;
	public String text;
	public int id;
	
	/**
	 * Leaves text null and both numbers zero until the fields are assigned.
	 */
	public Category(){
		super();
	}

	public Category(int id, String text, int size) {
		super();
		this.id = id;
		this.text = text;
		this.size = size;
	}
	
}
