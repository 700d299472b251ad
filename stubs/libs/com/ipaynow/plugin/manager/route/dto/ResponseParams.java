/*
 * Stand-in for the ipaynow payment plugin, which no registry serves: the result of one payment
 * ("00" paid; any other respCode is not paid, with errorCode and respMsg saying why).
 */
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
