// Stand-in for the camera: the action camera is a device, so this small TCP server on this machine
// speaks the JSON protocol of src/main/java/com/welnorel/oclu/amba/AMBA.java in its place.
// Start it: java stubs/camera/com/welnorel/oclu/stub/CameraStandIn.java [port] [batteryLevel]
package com.welnorel.oclu.stub;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Camera stand-in on 127.0.0.1. Each connection gets its own session id: start session (257)
 * answers it as an integer param; any other command whose token is not that id answers rval -4;
 * 13 answers the battery level given at start ("1".."5", or "adapter"); everything else rval 0.
 */
public class CameraStandIn {
    public static final int PORT = 7878;
    private static final AtomicInteger sNextSession = new AtomicInteger(1);
    private static boolean sRunning;

    private final String mBattery;

    private CameraStandIn(String battery) {
        mBattery = battery;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        String level = args.length > 1 ? args[1] : "3";
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("Camera stand-in on 127.0.0.1:" + port + ", battery " + level);
        new CameraStandIn(level).serve(server);
    }

    /**
     * Starts the stand-in once per JVM on 127.0.0.1:7878 with battery "3", in daemon threads. A
     * port already bound (by a start from another class loader) counts as running.
     */
    public static synchronized void ensureRunning() {
        if (sRunning) {
            return;
        }
        try {
            final ServerSocket server = new ServerSocket(PORT, 50, InetAddress.getByName("127.0.0.1"));
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    new CameraStandIn("3").serve(server);
                }
            }, "camera-stand-in");
            t.setDaemon(true);
            t.start();
        } catch (BindException e) {
            // already running
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sRunning = true;
    }

    private void serve(ServerSocket server) {
        while (true) {
            try {
                final Socket socket = server.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        talk(socket, sNextSession.getAndIncrement());
                    }
                }, "camera-stand-in-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the connection, splitting the JSON objects at their closing brace. */
    private void talk(Socket socket, int session) {
        try (Socket s = socket) {
            Reader in = new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8);
            Writer out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            StringBuilder obj = new StringBuilder();
            int depth = 0;
            boolean inString = false, escaped = false;
            int c;
            while ((c = in.read()) != -1) {
                if (depth == 0 && c != '{') {
                    continue;
                }
                obj.append((char) c);
                if (inString) {
                    if (escaped) {
                        escaped = false;
                    } else if (c == '\\') {
                        escaped = true;
                    } else if (c == '"') {
                        inString = false;
                    }
                } else if (c == '"') {
                    inString = true;
                } else if (c == '{') {
                    depth++;
                } else if (c == '}' && --depth == 0) {
                    out.write(answer(fields(obj.toString()), session));
                    out.flush();
                    obj.setLength(0);
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    String answer(Map<String, String> request, int session) {
        int msgId = toInt(request.get("msg_id"));
        if (msgId == 257) {
            return "{\"rval\":0,\"msg_id\":257,\"param\":" + session + "}";
        }
        if (toInt(request.get("token")) != session) {
            return "{\"rval\":-4,\"msg_id\":" + msgId + "}";
        }
        if (msgId == 13) {
            String type = "adapter".equals(mBattery) ? "adapter" : "battery";
            return "{\"rval\":0,\"msg_id\":13,\"type\":\"" + type + "\",\"param\":\"" + mBattery + "\"}";
        }
        return "{\"rval\":0,\"msg_id\":" + msgId + "}";
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The top-level members of one JSON object, strings unquoted, other values as written. */
    static Map<String, String> fields(String json) {
        Map<String, String> map = new HashMap<String, String>();
        StringBuilder token = new StringBuilder();
        String key = null;
        int depth = 0;
        boolean inString = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            if (inString) {
                if (c == '"') {
                    inString = false;
                } else if (c == '\\') {
                    c = json.charAt(++i);
                }
                if (inString && depth == 1) {
                    token.append(c);
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if ((c == '}' || c == ']') && --depth > 0) {
                continue;
            } else if (depth == 1 && c == ':') {
                key = token.toString().trim();
                token.setLength(0);
            } else if ((depth == 1 && c == ',') || depth == 0) {
                if (key != null) {
                    map.put(key, token.toString().trim());
                }
                key = null;
                token.setLength(0);
            } else if (depth == 1) {
                token.append(c);
            }
        }
        return map;
    }
}
