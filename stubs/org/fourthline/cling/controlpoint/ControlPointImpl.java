/*
 * Stand-in for Cling's (org.fourthline.cling, not served here) ControlPointImpl. A search here is
 * not SSDP: it asks each of ten loopback ports, from the system property "cling.search.port"
 * (19000 by default), for a device description (GET /description.xml) and registers each device
 * that answers. Searches and actions run in order on one background thread.
 */
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.meta.Action;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

public class ControlPointImpl implements ControlPoint {
    private final Registry registry;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "cling-control-point");
        thread.setDaemon(true);
        return thread;
    });

    public ControlPointImpl(Registry registry) {
        this.registry = registry;
    }

    @Override
    public void search() {
        int first = Integer.getInteger("cling.search.port", 19000);
        // With the default this probes ports 19000 to 19009. Cling sends an SSDP search by
        // multicast instead.
        for (int port = first; port < first + 10; port++) {
            String base = "http://127.0.0.1:" + port;
            executor.execute(() -> {
                try {
                    registry.addDevice(describe(base));
                } catch (Exception ignored) {
                    // nothing answers there, or not a device
                }
            });
        }
    }

    @Override
    public void execute(ActionCallback callback) {
        callback.setControlPoint(this);
        executor.execute(callback);
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }

    private static Device describe(String base) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/description.xml").openConnection();
        connection.setConnectTimeout(500);
        connection.setReadTimeout(2000);
        Element root;
        try (InputStream in = connection.getInputStream()) {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
        List<Service> services = new ArrayList<>();
        NodeList serviceNodes = root.getElementsByTagName("service");
        for (int i = 0; i < serviceNodes.getLength(); i++) {
            Element node = (Element) serviceNodes.item(i);
            Service service = new Service(UDAServiceType.valueOf(text(node, "serviceType")), base + text(node, "controlURL"));
            NodeList actions = node.getElementsByTagName("action");
            for (int j = 0; j < actions.getLength(); j++) {
                String name = text((Element) actions.item(j), "name");
                service.actions.put(name, new Action(name, service));
            }
            services.add(service);
        }
        return new Device(text(root, "UDN"), text(root, "friendlyName"), services);
    }

    private static String text(Element element, String tag) {
        return element.getElementsByTagName(tag).item(0).getTextContent().trim();
    }
}
