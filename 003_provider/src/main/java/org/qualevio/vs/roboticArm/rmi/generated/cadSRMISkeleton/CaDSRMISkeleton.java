package org.qualevio.vs.roboticArm.rmi.generated.cadSRMISkeleton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.function.Function;

/**
 * Shared part of the skeletons: a server socket of its own, bound under a name at the name
 * service, that serves the remote interface's methods. Both sides speak plain text, one line a
 * call: "<method> <int args...>" is answered by the int result, or by "ERROR <reason>" when the
 * call fails. The name service takes "rebind <name> <host> <port>" and "unbind <name>".
 */
public abstract class CaDSRMISkeleton implements Runnable {

    private final Class<?> remoteInterface;
    private final Object implementation;
    private ServerSocket serverSocket;
    private String name;
    private String nameServiceHost;
    private short nameServicePort;

    protected CaDSRMISkeleton(Class<?> remoteInterface, Object implementation) {
        this.remoteInterface = remoteInterface;
        this.implementation = implementation;
    }

    /**
     * Opens the server socket on a free port and binds name to it, replacing an earlier binding.
     */
    public void rebind(String name, String host, short port) {
        this.name = name;
        this.nameServiceHost = host;
        this.nameServicePort = port;
        try {
            serverSocket = new ServerSocket(0);
            // Callers reach this machine at the address it reaches the name service from.
            askNameService(address -> "rebind " + name + " " + address.getHostAddress() + " " + serverSocket.getLocalPort());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Serves callers, each on a thread of its own, until teardown closes the server socket.
     */
    @Override
    public void run() {
        try {
            while (true) {
                Socket caller = serverSocket.accept();
                new Thread(() -> serve(caller)).start();
            }
        } catch (IOException closed) {
            // teardown closed the server socket
        }
    }

    /**
     * Unbinds the name and stops serving.
     */
    public void teardown() {
        try (ServerSocket closing = serverSocket) {
            askNameService(address -> "unbind " + name);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void serve(Socket caller) {
        try (caller;
                BufferedReader in = new BufferedReader(new InputStreamReader(caller.getInputStream()));
                PrintWriter out = new PrintWriter(caller.getOutputStream(), true)) {
            for (String call = in.readLine(); call != null; call = in.readLine()) {
                out.println(invoke(call.trim().split("\\s+")));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private String invoke(String[] call) {
        try {
            Object[] args = Arrays.stream(call, 1, call.length).map(Integer::valueOf).toArray();
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, int.class);
            Method method = remoteInterface.getMethod(call[0], types);
            return String.valueOf(method.invoke(implementation, args));
        } catch (InvocationTargetException e) {
            return "ERROR " + e.getCause();
        } catch (ReflectiveOperationException | NumberFormatException e) {
            return "ERROR " + e;
        }
    }

    /**
     * Sends one request to the name service and waits for its answer; the request is made from
     * this side's address of that connection.
     */
    private void askNameService(Function<InetAddress, String> request) throws IOException {
        try (Socket nameService = new Socket(nameServiceHost, nameServicePort);
                BufferedReader in = new BufferedReader(new InputStreamReader(nameService.getInputStream()));
                PrintWriter out = new PrintWriter(nameService.getOutputStream(), true)) {
            out.println(request.apply(nameService.getLocalAddress()));
            in.readLine();
        }
    }
}
