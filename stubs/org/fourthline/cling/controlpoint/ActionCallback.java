/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) ActionCallback: runs one action
 * invocation as a SOAP request to its service's control URL, then reports success or failure.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public abstract class ActionCallback implements Runnable {
    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public void run() {
        Service service = actionInvocation.getAction().getService();
        String name = actionInvocation.getAction().getName();
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><u:")
                .append(name).append(" xmlns:u=\"").append(service.getServiceType()).append("\">");
        for (Map.Entry<String, String> input : actionInvocation.getInput().entrySet()) {
            body.append('<').append(input.getKey()).append('>').append(escape(input.getValue())).append("</").append(input.getKey()).append('>');
        }
        body.append("</u:").append(name).append("></s:Body></s:Envelope>");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(service.controlUrl).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPACTION", "\"" + service.getServiceType() + "#" + name + "\"");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // The response body is closed unread, so no output argument reaches the invocation.
            // Cling fills the outputs from the SOAP response.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) in.close();
            if (code == 200) success(actionInvocation);
            else failure(actionInvocation, "HTTP " + code + " " + connection.getResponseMessage());
        } catch (Exception e) {
            failure(actionInvocation, e.toString());
        }
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public abstract void success(ActionInvocation invocation);

    /**
     * Cling's failure also receives the UpnpResponse, which is null when no response came; this
     * stub passes only the message.
     */
    public abstract void failure(ActionInvocation invocation, String defaultMsg);
}
