/*
 * Contract for response objects that report whether the call succeeded.
 */
package com.caldedor.basemodel.net;

public interface IResponse {

    boolean isSuccess();
}
