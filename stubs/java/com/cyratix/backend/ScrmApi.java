package com.cyratix.backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Backend stand-in: WeCom customer contact (scrm-wx/): a user's "contact me" way, made on first ask,
 * with its QR image (zxing) kept by FileApi. Collection: contactWays {qwUserId, configId, path}.
 */
final class ScrmApi {

    private static final int QR_SIZE = 240;

    private final Store store;
    private final FileApi files;

    ScrmApi(BackendServer server) {
        this.store = server.store();
        this.files = server.files();
    }

    void register(Router r) {
        r.get("scrm-wx/api/scrm/v1/sync/get/qrContactWay", this::contactWay);
    }

    /** ?qwUserId= -> UserContactInfo {configId, qrCode (the QR image's url)}. */
    private Object contactWay(Request req) throws WriterException, IOException {
        String qwUserId = req.required("企微账号", "qwUserId");
        if (store.find("users", "qwUserId", qwUserId) == null) throw new ApiException("企微用户不存在");
        JsonObject way = store.find("contactWays", "qwUserId", qwUserId);
        if (way == null) {
            String configId = store.nextId("cw");
            JsonObject file = files.save(configId + ".png", qrPng("contact-way:" + configId), req.userId());
            way = store.insert("contactWays", Json.of("qwUserId", qwUserId, "configId", configId, "path", Json.str(file, "path")), null);
        }
        return Json.of("configId", Json.str(way, "configId"), "qrCode", "http://" + req.header("Host") + "/media/" + Json.str(way, "path"));
    }

    private static byte[] qrPng(String text) throws WriterException, IOException {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        BufferedImage img = new BufferedImage(QR_SIZE, QR_SIZE, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < QR_SIZE; x++) {
            for (int y = 0; y < QR_SIZE; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
