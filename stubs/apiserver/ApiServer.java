/*
 * Stand-in for the app's backend: the API host ServerApi posts to (form field "zkt" holds the
 * AES-encrypted JSON request, routed by its "url" key; the reply is the encrypted JSON envelope),
 * and the image host ApiConstants.getImageUrl points at (GET img/*.png, plain placeholders).
 * Runs on a loopback port: "main [port]" from the command line, or ApiServer.start(0) in-process.
 * The app is pointed at it by the system properties zkt.api.url and zkt.img.url.
 */
package apiserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer implements HttpHandler {

    /** The client's AesUtils: AES/CBC/NoPadding, key and data zero-padded to 16-byte blocks, Base64. */
    static final String KEY = "YOUR_ENCRYPTION_KEY", IV = "AZKTPBILIENT_ZZZ";

    private static int appPort;

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server at http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1 (port 0: any free one) and returns its port. */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new ApiServer());
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * Starts one server for the app (once per class loader) and points the app's API and image
     * addresses (the system properties zkt.api.url and zkt.img.url) at it; returns its port.
     */
    public static synchronized int startForApp() throws IOException {
        if (appPort == 0) {
            appPort = start(0);
            System.setProperty("zkt.api.url", "http://127.0.0.1:" + appPort + "/");
            System.setProperty("zkt.img.url", "http://127.0.0.1:" + appPort + "/");
        }
        return appPort;
    }

    /** The SMS code last sent to this mobile (the message itself is printed). */
    public static String lastCaptcha(String mobile) {
        return Backend.captcha(mobile);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                Integer color = Backend.imageColor(exchange.getRequestURI().getPath().substring(1));
                status = color == null ? 404 : 200;
                out = color == null ? "not found".getBytes() : png(color);
                exchange.getResponseHeaders().set("Content-Type", color == null ? "text/plain" : "image/png");
            } else {
                Map<String, String> form = new HashMap<>();
                for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
                JSONObject reply = Backend.call(JSONObject.parseObject(decrypt(form.get("zkt"))), form.get("token"), form.get("device"));
                out = encrypt(reply.toJSONString()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 400;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    static String encrypt(String text) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(pad(text.getBytes(StandardCharsets.UTF_8))));
    }

    static String decrypt(String text) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8).trim();
    }

    static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(pad(KEY.getBytes(StandardCharsets.UTF_8)), "AES"), new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    static byte[] pad(byte[] bytes) {
        return Arrays.copyOf(bytes, (bytes.length + 15) / 16 * 16);
    }

    /** A 64x48 PNG of one solid colour. */
    static byte[] png(int rgb) throws IOException {
        int w = 64, h = 48;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + w * 3);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (16 - (x - 1) % 3 * 8));
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(data);
        deflater.write(raw);
        deflater.close();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", data.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
