/*
 * Stand-in for the app's backend: its data (cities, business circles, hotels, room types, products,
 * members, coupons, orders) and the 27 routes ServerApi calls. ApiServer carries the requests here.
 * All state is in memory; every reply is computed from the request and this data.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.*;

class Backend {

    static final int FULL = 999999;
    static final long PAY_SECONDS = 15 * 60;
    static final String WX_APP_ID = "YOUR_WX_APP_ID", MCH_ID = "1000000001", MCH_KEY = "stand-in-merchant-key";
    static final String[] STARS = {"经济型", "经济型", "经济型", "三星级", "四星级", "五星级"};
    static final String[] FACILITIES = {"wifi", "免费WiFi", "park", "停车场", "food", "餐厅", "pool", "游泳池", "gym", "健身房", "meet", "会议室"};
    static final int[] PALETTE = {0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA, 0xE53935, 0x00897B, 0x6D4C41, 0x3949AB};
    // hotel, amount, minimum room price per night, days valid, source, limit; every new member gets these
    static final String[] GIFTS = {"1001,20,0,30,新会员礼包,每间夜限用1张", "1001,10,0,15,新会员礼包,每间夜限用1张", "1003,30,0,30,开业红包,每间夜限用1张",
            "-1,50,300,60,平台电子券,单间夜房价满300元可用\n仅限在线支付", "-1,20,0,60,平台电子券,无门槛\n仅限在线支付"};

    static class City { int id; String letter, name; boolean hot; }
    static class Section { String id, city, name; double lat, lon; int radius; }
    static class Hotel { int id, star; String name, city, district, address, phone, area, isBad, desc; double lng, lat; String[] facilities; List<String> images = new ArrayList<>(); List<Room> rooms = new ArrayList<>(); }
    static class Room { String id, name, area, bed, width, window; int stock; Hotel hotel; List<String> images = new ArrayList<>(); List<Product> products = new ArrayList<>(); }
    static class Product { String id, name, breakfast, payType; int price; Room room; }
    static class Member { String token, mobile, name, gender = ""; Set<Integer> hotels = new LinkedHashSet<>(); }
    static class Coupon { String id, from, limit; Member owner; int hotelId, amount, minPrice; LocalDate expire; boolean used; }
    static class Order { String id, name, mobile, payType; Member member; Product product; LocalDate in, out; int rooms, price, discount, zkt; long created; boolean cancelled; List<Coupon> coupons = new ArrayList<>(); }

    static final List<City> cities = new ArrayList<>();
    static final List<Section> sections = new ArrayList<>();
    static final Map<Integer, Hotel> hotels = new LinkedHashMap<>();
    static final Map<String, Room> rooms = new HashMap<>();
    static final Map<String, Product> products = new HashMap<>();
    static final Map<String, Integer> images = new HashMap<>();
    static final Map<String, Member> members = new HashMap<>(), wxCodes = new HashMap<>();
    static final Map<String, String> captchas = new HashMap<>();
    static final Map<String, JSONObject> devices = new HashMap<>();
    static final Map<String, Coupon> coupons = new LinkedHashMap<>();
    static final List<Order> orders = new ArrayList<>();
    static final Random random = new Random();

    static {
        for (String s : ("A安庆 A鞍山 B北京* B保定 C成都* C重庆 C长沙 D大连 D东莞 E鄂尔多斯 F福州 F佛山 G广州* G贵阳 H杭州* H合肥 J济南 K昆明 L兰州 L洛阳 "
                + "M绵阳 N南京* N宁波 P莆田 Q青岛 R日照 S上海* S深圳* S苏州 T天津 W武汉* X西安 X厦门 Y扬州 Z郑州").split(" ")) {
            City c = new City();
            c.id = cities.size() + 1;
            c.letter = s.substring(0, 1);
            c.hot = s.endsWith("*");
            c.name = s.substring(1).replace("*", "");
            cities.add(c);
        }
        section("101", "杭州", "西湖", 30.2590, 120.1480, 3000);
        section("102", "杭州", "武林广场", 30.2720, 120.1620, 2000);
        section("103", "杭州", "钱江新城", 30.2450, 120.2100, 3000);
        section("201", "上海", "外滩", 31.2380, 121.4900, 2000);
        section("202", "上海", "静安寺", 31.2230, 121.4450, 2000);
        section("203", "上海", "陆家嘴", 31.2400, 121.5000, 3000);
        Hotel h = hotel(1001, "西湖湖畔酒店", "杭州", "西湖区", "杭州市西湖区北山街78号", 120.1490, 30.2600, "87961234,87965678", "0571", "0", 5,
                "湖畔五星酒店，步行可达断桥。", "wifi,park,food,pool,gym", 4);
        room(h, "101", "湖景大床房", "38", "大床", "1.8米", "有窗", 5, "10101,标准价,无早,688,POSTPAY", "10102,含双早·在线付,双早,758,PREPAY");
        room(h, "102", "园景双床房", "32", "双床", "1.2米", "有窗", 3, "10201,标准价,单早,588,POSTPAY", "10202,在线特惠,无早,548,PREPAY");
        h = hotel(1002, "钱江商务酒店", "杭州", "上城区", "杭州市上城区钱江路58号", 120.2080, 30.2460, "86781234", "0571", "1", 3,
                "钱江新城商务酒店，近地铁站。", "wifi,park,meet", 3);
        room(h, "201", "商务大床房", "28", "大床", "1.5米", "有窗", 10, "20101,标准价,无早,328,POSTPAY", "20102,在线特惠,单早,298,PREPAY");
        room(h, "202", "经济单人房", "18", "单床", "1.2米", "无窗", 1, "20201,标准价,无早,198,POSTPAY");
        h = hotel(1003, "外滩景观酒店", "上海", "黄浦区", "上海市黄浦区中山东一路20号", 121.4905, 31.2385, "63211234,63215678", "021", "0", 4,
                "外滩江景酒店，俯瞰陆家嘴。", "wifi,food,gym,meet", 4);
        room(h, "301", "江景大床房", "42.5", "大床", "2.0米", "有窗", 4, "30101,标准价,双早,1088,POSTPAY", "30102,在线特惠,双早,988,PREPAY");
        room(h, "302", "城景双床房", "35", "双床", "1.35米", "有窗", 6, "30201,在线特惠,无早,788,PREPAY", "30202,灵活支付,无早,828,ALL");
        h = hotel(1004, "静安快捷酒店", "上海", "静安区", "上海市静安区南京西路1600号", 121.4490, 31.2250, "62481234", "021", "0", 2,
                "静安寺旁的快捷酒店。", "wifi", 2);
        room(h, "401", "快捷大床房", "20", "大床", "1.5米", "有窗", 8, "40101,标准价,无早,239,POSTPAY", "40102,在线付,无早,219,PREPAY");
        for (int i = 1; i <= 21; i++) { // more than one page (20) of search results in one city
            h = hotel(2000 + i, "东四胡同客栈" + i + "号", "北京", "东城区", "北京市东城区东四北大街" + i + "号", 116.4170 + i * 0.001, 39.9250,
                    String.valueOf(64010000 + i), "010", "0", 2, "胡同里的经济型客栈。", "wifi", 1);
            room(h, String.valueOf(5000 + i), "标准大床房", "18", "大床", "1.5米", "有窗", 5, (500000 + i) + ",标准价,无早," + (180 + i) + ",POSTPAY");
        }
    }

    static void section(String id, String city, String name, double lat, double lon, int radius) {
        Section s = new Section();
        s.id = id; s.city = city; s.name = name; s.lat = lat; s.lon = lon; s.radius = radius;
        sections.add(s);
    }

    static Hotel hotel(int id, String name, String city, String district, String address, double lng, double lat, String phone, String area,
                       String isBad, int star, String desc, String facilities, int imageCount) {
        Hotel h = new Hotel();
        h.id = id; h.name = name; h.city = city; h.district = district; h.address = address; h.lng = lng; h.lat = lat;
        h.phone = phone; h.area = area; h.isBad = isBad; h.star = star; h.desc = desc; h.facilities = facilities.split(",");
        for (int i = 0; i < imageCount; i++) h.images.add(image("img/hotel" + id + "_" + i + ".png"));
        for (String f : h.facilities) image("img/fac_" + f + ".png");
        hotels.put(id, h);
        return h;
    }

    static void room(Hotel h, String id, String name, String area, String bed, String width, String window, int stock, String... list) {
        Room r = new Room();
        r.id = id; r.name = name; r.area = area; r.bed = bed; r.width = width; r.window = window; r.stock = stock; r.hotel = h;
        for (String photo : new String[]{".png", "_1.png"}) r.images.add(image("img/room" + id + photo));
        for (String s : list) {
            String[] f = s.split(",");
            Product p = new Product();
            p.id = f[0]; p.name = f[1]; p.breakfast = f[2]; p.price = Integer.parseInt(f[3]); p.payType = f[4]; p.room = r;
            r.products.add(p);
            products.put(p.id, p);
        }
        h.rooms.add(r);
        rooms.put(id, r);
    }

    static String image(String path) {
        if (!images.containsKey(path)) images.put(path, PALETTE[images.size() % PALETTE.length]);
        return path;
    }

    /** The colour of a placeholder image this data names, or null. */
    static synchronized Integer imageColor(String path) {
        return images.get(path);
    }

    static synchronized String captcha(String mobile) {
        return captchas.get(mobile);
    }

    static JSONObject reply(int code, Object result) {
        JSONObject o = new JSONObject();
        o.put("response_code", code);
        o.put("result", result);
        return o;
    }

    static JSONObject ok(Object result) {
        return reply(0, result);
    }

    static JSONObject fail(String message) {
        return reply(1, message);
    }

    /** Answers one decrypted request; the member is the one whose token the form carries. */
    static synchronized JSONObject call(JSONObject req, String token, String device) {
        long now = now();
        for (Order o : orders) {
            if (!o.cancelled && "PREPAY".equals(o.payType) && now - o.created > PAY_SECONDS) cancel(o);
        }
        Member m = token == null ? null : members.get(token);
        String url = String.valueOf(req.getString("url"));
        if (m == null && (url.startsWith("/BMW_ORDER/") || url.startsWith("/BMW_PAY/") || url.equals("/BMW_HOTEL/get_hotel_by_member")
                || url.startsWith("/BMW_MEMBER/") && !url.contains("captcha") && !url.equals("/BMW_MEMBER/check_member") && !url.equals("/BMW_MEMBER/wx_login"))) {
            return fail("请先登录");
        }
        try {
            return route(url, req, m, device);
        } catch (RuntimeException e) {
            return fail("请求参数错误：" + e);
        }
    }

    static JSONObject route(String url, JSONObject req, Member m, String device) {
        Hotel h = req.containsKey("hotel_id") ? hotels.get(Integer.valueOf(req.getString("hotel_id"))) : null;
        switch (url) {
            case "/BMW_DEVICE/device_register":
                devices.put(device, req);
                return ok("设备已注册：" + devices.size());
            case "/BMW_UNION/get_all_cities": {
                JSONObject byLetter = new JSONObject(true);
                for (City c : cities) {
                    if (!byLetter.containsKey(c.letter)) byLetter.put(c.letter, new JSONArray());
                    byLetter.getJSONArray(c.letter).add(city(c));
                }
                return ok(byLetter);
            }
            case "/BMW_UNION/get_available_cities": {
                JSONArray a = new JSONArray();
                for (City c : cities) if (c.hot) a.add(city(c));
                return ok(a);
            }
            case "/BMW_MEMBER/send_captcha": {
                String mobile = req.getString("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
                // No SMS is sent here: the six-digit code is only stored and printed, and
                // ApiServer.lastCaptcha reads it back.
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(mobile, code);
                System.out.println("SMS to " + mobile + ": 验证码 " + code + " " + req.getString("hotel_name"));
                return ok("验证码已发送至" + mobile);
            }
            case "/BMW_MEMBER/check_captcha":
                return codeMatches(req.getString("mobile"), req.getString("code")) ? ok("验证通过") : fail("验证码错误");
            case "/BMW_MEMBER/check_member": {
                String mobile = req.getString("mobile");
                if (!codeMatches(mobile, req.getString("captcha"))) return fail("验证码错误");
                captchas.remove(mobile);
                Member u = null;
                for (Member x : members.values()) if (mobile.equals(x.mobile)) u = x;
                if (u != null) return ok(u.token);
                return reply(2, newMember(mobile, "会员" + mobile.substring(7)).token);
            }
            case "/BMW_MEMBER/wx_login": {
                String code = req.getString("code");
                if (code == null || code.isEmpty()) return fail("微信授权失败");
                // A WeChat sign-in code can be used once and is exchanged with WeChat for the
                // user's identity. This stub asks no one and takes any non-empty code, tying each
                // distinct code to its own new member, so repeating a code signs in the same
                // member again.
                if (!wxCodes.containsKey(code)) wxCodes.put(code, newMember(null, "微信用户" + (members.size() + 1)));
                return ok(wxCodes.get(code).token);
            }
            case "/BMW_MEMBER/get_member_detail": {
                JSONObject o = new JSONObject(true);
                o.put("mobile", m.mobile);
                o.put("member_name", m.name);
                o.put("gender", m.gender);
                return ok(o);
            }
            case "/BMW_MEMBER/member_modify_data": {
                String mobile = req.getString("mobile"), name = req.getString("member_name");
                if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
                for (Member x : members.values()) if (x != m && mobile.equals(x.mobile)) return fail("该手机号已被使用");
                m.mobile = mobile;
                if (name != null && !name.trim().isEmpty()) m.name = name.trim();
                return ok("资料已修改");
            }
            case "/BMW_MEMBER/remove_member_hotel":
                return h != null && m.hotels.remove(h.id) ? ok("已移除" + h.name) : fail("酒店不在列表中");
            case "/BMW_HOTEL/get_hotel_by_member": {
                JSONArray a = new JSONArray();
                for (int id : m.hotels) a.add(hotelInfo(hotels.get(id), m));
                return ok(a);
            }
            case "/BMW_UNION/get_search_section": {
                JSONArray a = new JSONArray();
                City c = cities.get(Integer.parseInt(req.getString("city_id")) - 1);
                for (Section s : sections) {
                    if (!s.city.equals(c.name)) continue;
                    JSONObject o = new JSONObject(true);
                    o.put("hot_poi_id", s.id);
                    o.put("poi_name", s.name);
                    o.put("lat", String.valueOf(s.lat));
                    o.put("lon", String.valueOf(s.lon));
                    o.put("radius", String.valueOf(s.radius));
                    o.put("city_id", String.valueOf(c.id));
                    o.put("sort", String.valueOf(a.size() + 1));
                    a.add(o);
                }
                return ok(a);
            }
            case "/BMW_UNION/get_search_suggestion":
                return ok(suggestions(req.getString("query"), Integer.parseInt(req.getString("city_id"))));
            case "/BMW_UNION/get_search_result":
                return ok(search(req, m));
        }
        if (url.equals("/BMW_PRODUCT/get_product_by_product_id") || url.equals("/BMW_ORDER/create_order")) {
            Product p = products.get(req.getString("product_id"));
            if (h == null || p == null || p.room.hotel != h) return fail("房型不存在");
            LocalDate in = LocalDate.parse(req.getString("checkin")), out = LocalDate.parse(req.getString("checkout"));
            if (!out.isAfter(in)) return fail("离店日期须晚于入住日期");
            return url.endsWith("create_order") ? createOrder(req, m, p, in, out) : productDetail(p, in, out);
        }
        switch (url) {
            case "/BMW_HOTEL/get_room": {
                Room r = rooms.get(req.getString("room_type_id"));
                if (r == null && products.containsKey(req.getString("room_type_id"))) r = products.get(req.getString("room_type_id")).room;
                if (r == null) return fail("房型不存在");
                JSONObject o = room(r);
                o.put("room_type_id", r.id);
                o.put("images", r.images);
                return ok(o);
            }
            case "/BMW_ORDER/get_zkt_coupons": {
                int price = Integer.parseInt(req.getString("price")), count = Integer.parseInt(req.getString("count")), sum = 0;
                List<String> ids = new ArrayList<>();
                List<Coupon> list = couponsOf(m, -1);
                list.sort((a, b) -> b.amount - a.amount);
                for (Coupon c : list) {
                    if (ids.size() < count && c.minPrice <= price) {
                        ids.add(c.id);
                        sum += c.amount;
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("coupon", sum);
                o.put("ids", ids);
                return ok(o);
            }
            case "/BMW_MEMBER/get_available_coupons": {
                JSONArray a = new JSONArray();
                for (Coupon c : couponsOf(m, null)) {
                    JSONObject o = new JSONObject(true);
                    o.put("amount", String.valueOf(c.amount));
                    o.put("expire_date", c.expire.toString());
                    o.put("from_desc", c.from);
                    o.put("brand_name", c.hotelId == -1 ? "全平台通用" : hotels.get(c.hotelId).name);
                    o.put("t", "1");
                    o.put("total_amount", String.valueOf(c.amount));
                    o.put("hotel_id", c.hotelId);
                    o.put("coupon_type", c.hotelId == -1 ? "平台电子券" : "酒店红包");
                    o.put("limit", c.limit);
                    a.add(o);
                }
                return ok(a);
            }
            case "/BMW_ORDER/get_order_by_member_id": {
                List<Order> list = new ArrayList<>();
                LocalDate today = LocalDate.now();
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    if (o.member == m && ("history".equals(req.getString("type")) || !o.cancelled && o.out.isAfter(today))) list.add(o);
                }
                int page = Math.max(1, req.getIntValue("page_index")), size = req.getIntValue("page_size");
                if (size > 0) list = list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
                JSONArray a = new JSONArray();
                for (Order o : list) a.add(order(o));
                return ok(a);
            }
            case "/BMW_ORDER/cancel_order": {
                Order o = orderOf(m, req.getString("order_id"));
                if (o == null || o.cancelled || now() >= deadline(o.in)) return fail("订单不可取消");
                cancel(o);
                return ok("订单" + o.id + "已取消");
            }
            case "/BMW_PAY/get_pay_info": {
                Order o = orderOf(m, req.getString("order_id"));
                if (o == null || !"去支付".equals(status(o))) return fail("订单不可支付");
                if (!"2".equals(req.getString("pay_type_id"))) return fail("不支持的支付方式");
                Map<String, String> pay = new TreeMap<>();
                pay.put("appid", WX_APP_ID);
                pay.put("partnerid", MCH_ID);
                // In WeChat Pay the prepay id comes back from WeChat's unified-order API; this
                // stub makes one up from the current time and the order id instead.
                pay.put("prepayid", "wx" + now() + o.id);
                pay.put("noncestr", Long.toHexString(random.nextLong()));
                pay.put("timestamp", String.valueOf(now()));
                pay.put("package", "Sign=WXPay");
                StringBuilder sb = new StringBuilder();
                for (Map.Entry<String, String> e : pay.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
                pay.put("sign", md5(sb + "key=" + MCH_KEY));
                return ok(new JSONObject(new LinkedHashMap<String, Object>(pay)));
            }
        }
        if (h == null) return fail(req.containsKey("hotel_id") ? "酒店不存在" : "未知接口");
        switch (url) {
            case "/BMW_HOTEL/get_hotel_images":
                return ok(h.images);
            case "/BMW_HOTEL/get_hotel_base": {
                JSONObject o = new JSONObject(true);
                o.put("hotel_id", String.valueOf(h.id));
                o.put("hotel_name", h.name);
                o.put("is_bad", h.isBad);
                return ok(o);
            }
            case "/BMW_HOTEL/get_hotel_detail":
                return ok(hotelInfo(h, m));
            case "/BMW_ORDER/get_coupons_by_hotel": {
                JSONArray a = new JSONArray();
                for (Coupon c : couponsOf(m, h.id)) {
                    JSONObject o = new JSONObject(true);
                    o.put("coupon_id", c.id);
                    o.put("amount", String.valueOf(c.amount));
                    o.put("expire_date", c.expire.toString());
                    o.put("coupon_limit", c.limit);
                    o.put("from_desc", c.from);
                    a.add(o);
                }
                return ok(a);
            }
            case "/BMW_PRODUCT/get_product_by_hotel_id": {
                LocalDate in = LocalDate.parse(req.getString("checkin")), out = LocalDate.parse(req.getString("checkout"));
                if (!out.isAfter(in)) return fail("离店日期须晚于入住日期");
                int discount = 0, n = 0;
                for (Coupon c : couponsOf(m, h.id)) if (n++ < in.until(out, ChronoUnit.DAYS)) discount += c.amount;
                JSONArray a = new JSONArray();
                for (Room r : h.rooms) {
                    JSONObject o = room(r);
                    o.put("room_type_id", r.id);
                    o.put("available", free(r, in, out) > 0);
                    JSONArray images = new JSONArray();
                    for (String photo : r.images) images.add(Collections.singletonMap("url", photo));
                    o.put("images", images);
                    JSONArray list = new JSONArray();
                    for (Product p : r.products) {
                        JSONObject j = new JSONObject(true);
                        j.put("product_id", p.id);
                        j.put("product_name", p.name);
                        j.put("breakfast", p.breakfast);
                        j.put("avg_price", p.price);
                        j.put("coupon", m == null ? "" : String.valueOf(discount));
                        j.put("pay_type", p.payType);
                        list.add(j);
                    }
                    o.put("products", list);
                    a.add(o);
                }
                return ok(a);
            }
        }
        return fail("未知接口");
    }

    static JSONObject productDetail(Product p, LocalDate in, LocalDate out) {
        JSONObject o = new JSONObject(true);
        o.put("available", free(p.room, in, out) > 0);
        o.put("avg_price", p.price);
        o.put("pay_type", p.payType);
        o.put("breakfast", p.breakfast);
        o.put("InvoiceMode", "前台开具发票");
        o.put("is_dc", false);
        o.put("cancel_rule", cancelRule(now(), in, out, p.price));
        return ok(o);
    }

    static JSONObject createOrder(JSONObject req, Member m, Product p, LocalDate in, LocalDate out) {
        Hotel h = p.room.hotel;
        int rooms = Integer.parseInt(req.getString("rooms")), nights = (int) in.until(out, ChronoUnit.DAYS);
        String name = req.getString("contact_name"), mobile = req.getString("contact_mobile"), payType = req.getString("pay_type");
        if (in.isBefore(LocalDate.now())) return fail("入住日期已过");
        if (rooms < 1 || rooms > 5) return fail("房间数量须为1到5间");
        if (name == null || name.trim().isEmpty() || mobile == null || !mobile.matches("1\\d{10}")) return fail("请填写入住人姓名和手机号");
        if (!p.payType.equals(payType) && !("ALL".equals(p.payType) && ("PREPAY".equals(payType) || "POSTPAY".equals(payType)))) return fail("该房型不支持此支付方式");
        if ("1".equals(h.isBad)) {
            if (!codeMatches(mobile, req.getString("captcha"))) return fail("验证码错误");
            captchas.remove(mobile);
        }
        if (free(p.room, in, out) < rooms) return fail("房间已售完");
        String[] ids = String.valueOf(req.getString("coupons")).split("\\|", -1);
        Order o = new Order();
        o.id = LocalDate.now().toString().replace("-", "") + String.format("%04d", orders.size() + 1);
        o.member = m; o.product = p; o.in = in; o.out = out; o.rooms = rooms; o.name = name.trim(); o.mobile = mobile; o.payType = payType;
        o.created = now();
        o.price = p.price * nights * rooms;
        o.discount = use(o, m, h.id, ids[0], nights * rooms, p.price);
        o.zkt = "PREPAY".equals(payType) && ids.length > 1 ? use(o, m, -1, ids[1], nights * rooms, p.price) : 0;
        orders.add(o);
        m.hotels.add(h.id);
        JSONObject r = new JSONObject(true);
        r.put("order_id", o.id);
        r.put("price", String.valueOf(o.price));
        r.put("discount", String.valueOf(o.discount));
        r.put("zkt_coupon_amount", String.valueOf(o.zkt));
        r.put("pay_type", o.payType);
        r.put("status", status(o));
        r.put("paid", "0");
        return ok(r);
    }

    /** Marks the listed coupons of the member for this hotel (-1: platform) as used, at most max; returns their sum. */
    static int use(Order o, Member m, int hotelId, String csv, int max, int price) {
        int sum = 0, n = 0;
        for (String id : csv.split(",")) {
            Coupon c = coupons.get(id.trim());
            if (c != null && couponsOf(m, hotelId).contains(c) && c.minPrice <= price && n++ < max) {
                c.used = true;
                o.coupons.add(c);
                sum += c.amount;
            }
        }
        return sum;
    }

    static void cancel(Order o) {
        o.cancelled = true;
        for (Coupon c : o.coupons) c.used = false;
    }

    static String status(Order o) {
        if (o.cancelled) return "已取消";
        if ("PREPAY".equals(o.payType)) return "去支付";
        return o.out.isAfter(LocalDate.now()) ? "已确认" : "已完成";
    }

    static Order orderOf(Member m, String id) {
        for (Order o : orders) if (o.member == m && o.id.equals(id)) return o;
        return null;
    }

    static JSONObject order(Order o) {
        Product p = o.product;
        JSONObject j = new JSONObject(true);
        j.put("order_id", o.id);
        j.put("order_name", p.room.name + " " + p.name);
        j.put("hotel_name", p.room.hotel.name);
        j.put("checkin", o.in.toString());
        j.put("checkout", o.out.toString());
        j.put("rooms", String.valueOf(o.rooms));
        j.put("nights", String.valueOf(o.in.until(o.out, ChronoUnit.DAYS)));
        j.put("price", String.valueOf(o.price));
        j.put("discount", String.valueOf(o.discount));
        j.put("zkt_coupon_amount", String.valueOf(o.zkt));
        j.put("final_price", String.valueOf(Math.max(0, o.price - o.discount - o.zkt)));
        j.put("contact_name", o.name);
        j.put("contact_mobile", o.mobile);
        j.put("member_level_name", level(o.member, p.room.hotel));
        j.put("pay_type", o.payType);
        j.put("breakfast", p.breakfast);
        j.put("status", status(o));
        j.put("can_cancel", !o.cancelled && now() < deadline(o.in));
        j.put("expire", "去支付".equals(status(o)) ? o.created + PAY_SECONDS - now() : 0);
        j.put("cancel_rule", cancelRule(o.created, o.in, o.out, p.price * o.rooms));
        return j;
    }

    /** Free until noon of the check-in day, then one night's price until noon of the check-out day. */
    static JSONArray cancelRule(long from, LocalDate in, LocalDate out, int fee) {
        JSONArray a = new JSONArray();
        a.add(new JSONObject(true).fluentPut("fee", 0).fluentPut("from", (int) from).fluentPut("to", (int) deadline(in)));
        a.add(new JSONObject(true).fluentPut("fee", fee).fluentPut("from", (int) deadline(in)).fluentPut("to", (int) deadline(out)));
        return a;
    }

    static long deadline(LocalDate day) {
        return day.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** Rooms of this type still free on every night of the stay. */
    static int free(Room r, LocalDate in, LocalDate out) {
        int free = r.stock;
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
            int taken = 0;
            for (Order o : orders) if (!o.cancelled && o.product.room == r && !d.isBefore(o.in) && d.isBefore(o.out)) taken += o.rooms;
            free = Math.min(free, r.stock - taken);
        }
        return free;
    }

    static int minPrice(Hotel h, LocalDate in, LocalDate out) {
        int min = FULL;
        for (Room r : h.rooms) {
            for (Product p : r.products) if (free(r, in, out) > 0) min = Math.min(min, p.price);
        }
        return min;
    }

    /** The member's unused, unexpired coupons for a hotel (-1: platform; null: all), by expiry then amount. */
    static List<Coupon> couponsOf(Member m, Integer hotelId) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : coupons.values()) {
            if (c.owner == m && !c.used && !c.expire.isBefore(LocalDate.now()) && (hotelId == null || c.hotelId == hotelId)) list.add(c);
        }
        list.sort((a, b) -> a.expire.equals(b.expire) ? b.amount - a.amount : a.expire.compareTo(b.expire));
        return list;
    }

    static Member newMember(String mobile, String name) {
        Member u = new Member();
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.mobile = mobile;
        u.name = name;
        members.put(u.token, u);
        for (String g : GIFTS) {
            String[] f = g.split(",");
            Coupon c = new Coupon();
            c.id = "C" + (coupons.size() + 1);
            c.owner = u; c.hotelId = Integer.parseInt(f[0]); c.amount = Integer.parseInt(f[1]); c.minPrice = Integer.parseInt(f[2]);
            c.expire = LocalDate.now().plusDays(Integer.parseInt(f[3])); c.from = f[4]; c.limit = f[5];
            coupons.put(c.id, c);
            if (c.hotelId > 0) u.hotels.add(c.hotelId);
        }
        return u;
    }

    static boolean codeMatches(String mobile, String code) {
        return code != null && code.equals(captchas.get(mobile));
    }

    static int orderCount(Member m, Hotel h) {
        int n = 0;
        for (Order o : orders) if (!o.cancelled && o.product.room.hotel == h && (m == null || o.member == m)) n++;
        return n;
    }

    static String level(Member m, Hotel h) {
        if (m == null) return "";
        int n = orderCount(m, h);
        return n >= 3 ? "金卡会员" : n >= 1 ? "银卡会员" : "普通会员";
    }

    static JSONObject city(City c) {
        return new JSONObject(true).fluentPut("city_id", c.id).fluentPut("city", c.name);
    }

    static JSONObject room(Room r) {
        JSONObject o = new JSONObject(true);
        o.put("room_type_name", r.name);
        o.put("area", r.area);
        o.put("bed", r.bed);
        o.put("bed_width", r.width);
        o.put("window", r.window);
        return o;
    }

    static JSONObject hotelInfo(Hotel h, Member m) {
        LocalDate today = LocalDate.now();
        JSONObject o = new JSONObject(true);
        o.put("hotel_id", String.valueOf(h.id));
        o.put("hotel_name", h.name);
        o.put("address", h.address);
        o.put("map_location", h.lng + "," + h.lat);
        o.put("phone", h.phone);
        o.put("phone_area", h.area);
        o.put("is_bad", h.isBad);
        o.put("city", h.city);
        o.put("District", h.district);
        o.put("member_level_name", level(m, h));
        o.put("description", h.desc);
        o.put("cover", h.images.get(0));
        o.put("min_price", minPrice(h, today, today.plusDays(1)));
        o.put("order_count", m == null ? 0 : orderCount(m, h));
        o.put("star", STARS[h.star]);
        JSONArray facility = new JSONArray();
        for (String f : h.facilities) {
            int i = Arrays.asList(FACILITIES).indexOf(f);
            facility.add(new JSONObject(true).fluentPut("ico", "img/fac_" + f + ".png").fluentPut("desc", FACILITIES[i + 1]));
        }
        o.put("facility", facility);
        return o;
    }

    static JSONArray suggestions(String query, int cityId) {
        JSONArray a = new JSONArray();
        if (query == null || query.trim().isEmpty()) return a;
        String city = cities.get(cityId - 1).name;
        for (Hotel h : hotels.values()) {
            if (h.city.equals(city) && (h.name + h.district + h.address).contains(query.trim())) {
                a.add(suggestion(cityId, h.lat, h.lng, h.name, "酒店名", h.id));
            }
        }
        for (Section s : sections) {
            if (s.city.equals(city) && s.name.contains(query.trim())) a.add(suggestion(cityId, s.lat, s.lon, s.name, "商圈", 0));
        }
        return a;
    }

    static JSONObject suggestion(int cityId, double lat, double lon, String name, String type, int hotelId) {
        return new JSONObject(true).fluentPut("cityId", cityId).fluentPut("lat", String.valueOf(lat)).fluentPut("lon", String.valueOf(lon))
                .fluentPut("sugName", name).fluentPut("sugType", type).fluentPut("hotelId", hotelId);
    }

    static JSONArray search(JSONObject req, final Member m) {
        String city = cities.get(Integer.parseInt(req.getString("city_id")) - 1).name;
        final LocalDate in = LocalDate.parse(req.getString("checkin")), out = LocalDate.parse(req.getString("checkout"));
        final String lat = req.getString("lat"), lng = req.getString("lng"), rank = String.valueOf(req.getString("rank_type"));
        String stars = req.getString("stars"), query = req.getString("query"), range = req.getString("price_range");
        List<String> bounds = new ArrayList<>();
        for (String s : String.valueOf(range).split("\\D+")) if (!s.isEmpty()) bounds.add(s);
        int low = bounds.isEmpty() ? 0 : Integer.parseInt(bounds.get(0)), high = bounds.size() < 2 ? FULL : Integer.parseInt(bounds.get(1));
        List<Hotel> list = new ArrayList<>();
        for (Hotel h : hotels.values()) {
            int price = minPrice(h, in, out);
            if (!h.city.equals(city) || query != null && !(h.name + h.district + h.address).contains(query.trim())) continue;
            if (stars != null && !stars.isEmpty() && !Arrays.asList(stars.split(",")).contains(String.valueOf(h.star))) continue;
            if (price < low || price > high) continue;
            list.add(h);
        }
        final boolean located = lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty();
        list.sort(new Comparator<Hotel>() {
            public int compare(Hotel a, Hotel b) {
                switch (rank) {
                    case "1": return orderCount(null, b) - orderCount(null, a);
                    case "2": return minPrice(a, in, out) - minPrice(b, in, out);
                    case "3": return minPrice(b, in, out) - minPrice(a, in, out);
                }
                return located ? Double.compare(km(a, lat, lng), km(b, lat, lng)) : a.id - b.id;
            }
        });
        int page = Math.max(1, Integer.parseInt(req.getString("page"))), size = Integer.parseInt(req.getString("page_size"));
        JSONArray a = new JSONArray();
        for (Hotel h : list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size))) {
            JSONObject o = hotelInfo(h, m);
            int price = minPrice(h, in, out);
            double d = located ? km(h, lat, lng) : 0;
            o.put("hotel_id", h.id);
            o.put("avg_price", price);
            o.put("available", price < FULL);
            o.put("follow", m != null && m.hotels.contains(h.id));
            o.put("order_count", orderCount(null, h));
            o.put("distance", !located ? "" : d < 1 ? Math.round(d * 1000) + "m" : String.format("%.1fkm", d));
            a.add(o);
        }
        return a;
    }

    static double km(Hotel h, String lat, String lng) {
        double dLat = Math.toRadians(h.lat - Double.parseDouble(lat)), dLon = Math.toRadians(h.lng - Double.parseDouble(lng));
        double x = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(h.lat)) * Math.cos(Math.toRadians(Double.parseDouble(lat))) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(x));
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // Instant, not System.currentTimeMillis, which Robolectric replaces with its own clock when the server runs in a test
    static long now() {
        return Instant.now().getEpochSecond();
    }
}
