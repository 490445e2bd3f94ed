package com.MT.land.payamestan.billing;

/**
 * The store's answer to a billing request: its response code (0 is success) and message.
 */
public final class BillingResult {
	final int response;
	final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	@Override
	public String toString() {
		return "BillingResult: " + message + " (response " + response + ")";
	}
}
