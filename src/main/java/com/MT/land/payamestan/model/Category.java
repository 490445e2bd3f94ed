package com.MT.land.payamestan.model;

/**
 * مدل داده‌ای هر گروه پیامک 
 * همراه با سازنده
 *
 */
public final class Category {

	public int hasSubcategories;
	public String title;
	public int id;
	
	/**
	 * Leaves title null and both numbers zero until the fields are assigned.
	 */
	public Category(){
		super();
	}

	public Category(int id, String title, int hasSubcategories) {
		super();
		this.id = id;
		this.title = title;
		this.hasSubcategories = hasSubcategories;
	}
	
}
