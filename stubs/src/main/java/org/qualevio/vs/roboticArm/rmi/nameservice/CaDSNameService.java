/*
 * Stand-in for the middleware's name service, a separate server that is not part of this project.
 * It keeps a map from name to host and port, served on localhost in plain text, one line a
 * request:
 *   rebind <name> <host> <port>   answers OK
 *   lookup <name>                 answers <host> <port>, or UNKNOWN <name>
 *   unbind <name>                 answers OK
 */
package org.qualevio.vs.roboticArm.rmi.nameservice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CaDSNameService {

    private static final Map<String, String> bindings = new ConcurrentHashMap<>();

    /**
     * Argument: the port to serve on (1099).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 1099;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("CaDSNameService serving on " + server.getInetAddress().getHostAddress() + ":" + port);
            while (true) {
                Socket client = server.accept();
                new Thread(() -> serve(client)).start();
            }
        }
    }

    private static void serve(Socket client) {
        try (client;
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                PrintWriter out = new PrintWriter(client.getOutputStream(), true)) {
            for (String request = in.readLine(); request != null; request = in.readLine()) {
                out.println(answer(request.trim().split("\\s+")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String answer(String[] request) {
        if (request[0].equals("rebind") && request.length == 4) {
            bindings.put(request[1], request[2] + " " + request[3]);
            return "OK";
        }
        if (request[0].equals("lookup") && request.length == 2) {
            return bindings.getOrDefault(request[1], "UNKNOWN " + request[1]);
        }
        if (request[0].equals("unbind") && request.length == 2) {
            bindings.remove(request[1]);
            return "OK";
        }
        return "ERROR usage: rebind <name> <host> <port> | lookup <name> | unbind <name>";
    }
}
