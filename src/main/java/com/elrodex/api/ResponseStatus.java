/*
 * Holds a response's status code, message and result. Each is* check compares the status with one
 * ApiClient constant, and a status of 0 matches none of them.
 */
package com.elrodex.api;

class ResponseStatus {
	private int status;
	private Object result;
	private String message;

	String getMessage() {
		return this.message;
	}

	public Object getResult() {
		return this.result;
	}

	int getStatus() {
		return this.status;
	}

	boolean isError() {
		return (this.status != 0 && this.status == ApiClient.STATUS_ERROR);
	}

	boolean isFail() {
		return (this.status != 0 && this.status == ApiClient.STATUS_EXPIRED);
	}

	boolean isInvalid() {
		return (this.status != 0 && this.status == ApiClient.STATUS_NO_DATA);
	}

	boolean isSuccess() {
		return (this.status != 0 && this.status == ApiClient.STATUS_SUCCESS);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
