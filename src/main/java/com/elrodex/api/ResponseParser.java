/*
 * Turns a raw JSON response body into the model for its endpoint. Single-object endpoints unwrap
 * the result key and go through parseResultObject, list endpoints become a List of model objects,
 * STEP reads the routes key, and any other endpoint gets the raw string back.
 */
package com.elrodex.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.elrodex.BaseApplication;
import com.elrodex.R;
import com.elrodex.ui.AppLogger;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponseParser {
	/**
	 * Starts with the raw text, so endpoints in the default branch, such as UPDATEPASSWORD, are
	 * returned unparsed. In the single-object cases a missing or non-object result key throws
	 * JSONException to the caller.
	 */
	static Object parseResponse(ApiEndpoint endPoint, String response, Gson gson) throws JSONException {
		Object object = response;
		AppLogger.log("Response:" + response);

		switch (endPoint) {

			case CHECKVERSION:
			case REGISTER:
			case RESTAURANT:
			case CUSTOMER_LOGIN:
			case UPDATEDETAILS:
			case OFFERS:
			case ORDERHISTORYDETAILS:
			case LOGOUT:
			case GET_DELIVERY_ADDRESS:
			case ADDADDRESS:
			case DELETEDELIVERYADDRESS:
			case GETMENUDETAIL:
			case GET_DELIVERYCHARGEINFO:
			case CALCULATE_DELIVERY_CHARGE:
			case REDEEM_POINTS:
			case SPECIAL_OFFERS:
			case DELETE_FAVOURITE:
			case ADD_TO_FACEBOOK:
			case ADD_ORDER:
			case ADD_PAYMENT:
			case NOTIFICATION:
				JSONObject result = (new JSONObject(response)).getJSONObject(BaseApplication.instance.getString(R.string.key_result));
				object = parseResultObject(endPoint, result, gson);
				break;

			case GET_CUSTOMER:
				// The customer record sits one level deeper, inside the result object.
				result = (new JSONObject(response)).getJSONObject(BaseApplication.instance.getString(R.string.key_result));
				result = result.getJSONObject(BaseApplication.instance.getString(R.string.key_customer_detaiils));
				object = parseResultObject(endPoint, result, gson);
				break;

			case APP_MESSAGES:

			case LOCATION:

			case GET_TESTIMONIAL:

			case GALLEY:

			case ORDERHISTORY:

			case CATEGORY:

			case GETALLMENU:

			case GET_FAVOURITE:

				// A list that cannot be parsed is returned as null
				object = null;
				try {
					JSONArray resultArray = (new JSONObject(response)).getJSONArray(BaseApplication.instance.getString(R.string.key_result));
					object = gson.fromJson(resultArray.toString(), endPoint.getModelClass());

					// Arrays.asList wraps the parsed array in a fixed-size list, so receivers
					// cannot add or remove items.
					object = Arrays.asList((Object[]) object);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
				}

				break;

			case STEP:
				// Unlike the list cases above, parse errors here are not caught and reach the
				// caller.
				JSONArray routes = (new JSONObject(response)).getJSONArray("routes");
				object = Arrays.asList((Object[]) gson.fromJson(routes.toString(), endPoint.getModelClass()));
				break;

			default:
				break;
		}

		return object;
	}

	private static Object parseResultObject(ApiEndpoint endPoint, JSONObject object, Gson gson) {
		// String.class endpoints such as ADD_PAYMENT get the result object's JSON text instead of
		// a model.
		return endPoint.getModelClass() == String.class ? object.toString() : gson.fromJson(object.toString(), endPoint.getModelClass());
	}
}
