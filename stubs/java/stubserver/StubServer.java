/*
 * Stand-in for the app's backend (the server behind skincare.api.url) and for the outside services
 * the app's stand-ins talk to: SMS (outbox), carrier one-click login tokens, Qiniu uploads, the
 * gank picture API and the H5 pages. A small program of its own (JDK HttpServer + Gson) that keeps
 * its data in memory, seeded from the class-path resource /stubserver/seed.json.
 *
 * Every HomeService route answers a HomeBaseResponse: {"status":1,"code":1,"data":..} on success,
 * {"status":0,"code":0,"message":".."} on error (list routes then carry "data":[]).
 * The caller's app token is read from the header "token", else from the form field "token".
 * Urls handed out in data are built from the request's Host, so they point back at this server.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * This stub imitates the app's backend and several outside services in one process, but those
 * services do much less than the real ones: no SMS is sent, carrier one-click tokens are issued
 * for any phone number, and an upload is accepted with only a token string that this server handed
 * out. All accounts, comments, reviews, likes and uploads live only in memory, and every request
 * runs under one lock.
 */
public class StubServer {

    /** HomeService routes whose data is a list: their errors still carry "data":[] so the app shows the message. */
    private static final Set<String> LIST_ROUTES = new HashSet<>(Arrays.asList("getTagList", "getArticlesList",
            "getArticlesCommentList", "postArticlesComment", "postUserLike", "getConsultantCommentList",
            "postConsultantComment", "getSystemMessage", "postFeedback", "postModifyUserInfo"));
    private static final String GANK_PREFIX = "gank/api/v2/data/category/Girl/type/Girl/page/";

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Seed seed;

    /** phone -> last SMS code sent */
    private final Map<String, String> outbox = new HashMap<>();
    /** carrier one-click token -> phone */
    private final Map<String, String> carrierTokens = new HashMap<>();
    /** app token -> user id */
    private final Map<String, Integer> appTokens = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, Part> files = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    private int nextCommentId;

    public StubServer(int port) {
        seed = loadSeed();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("skincare.server.port", "8089"));
        StubServer stub = new StubServer(port);
        stub.start();
        System.out.println("Stand-in server running at " + stub.getBaseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** e.g. http://localhost:8089/ (ends with '/') */
    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCodeFor(String phone) {
        return outbox.get(phone);
    }

    // ------------------------------------------------------------------ data

    static class Seed {
        Map<String, Object> home;
        Map<String, String> update;
        Map<String, Page> pages;
        List<User> users = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<Consultant> consultants = new ArrayList<>();
        List<Review> reviews = new ArrayList<>();
        List<Message> messages = new ArrayList<>();
        List<Gank> gank = new ArrayList<>();
    }

    static class Page {
        String title, body;
    }

    static class User {
        int id;
        String phone = "", nickname, avatar = "";
        int sex = 1;
        String openid, unionid, imToken;
    }

    static class Tag {
        int id;
        String name;
    }

    /** Something that can be liked: a count plus who liked it ("u<id>" or "guest"). */
    static class Likeable {
        int like;
        Set<String> likers = new HashSet<>();
        long time;
    }

    static class Article extends Likeable {
        String id, title, content;
        List<Integer> tags = new ArrayList<>();
        List<String> thumbnail = new ArrayList<>();
        int share, view;
        boolean selected;
    }

    static class Comment extends Likeable {
        String id, articleId, nickname, avatar = "", content;
    }

    static class Consultant {
        int id, advisory, fans, like, star;
        String avatar, name, identity, des, field;
    }

    static class Review {
        int consultantId, star;
        String nickname, avatar = "", content, imageUrl = "";
    }

    static class Message {
        String title, content, time;
        boolean page;
    }

    static class Gank {
        String title, desc, author, url;
    }

    /** A multipart part or a stored upload. */
    static class Part {
        byte[] data;
        String type;
    }

    /** An answer with status 0 and this message. */
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String message) {
            super(message);
        }
    }

    private Seed loadSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("class-path resource /stubserver/seed.json not found");
            }
            Seed s = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
            // seed lists are newest first: one hour apart for articles, ten minutes for comments
            long now = System.currentTimeMillis();
            for (int i = 0; i < s.articles.size(); i++) {
                s.articles.get(i).time = now - (i + 1) * 3_600_000L;
            }
            for (int i = 0; i < s.comments.size(); i++) {
                Comment c = s.comments.get(i);
                c.id = "c" + (i + 1);
                c.time = now - (i + 1) * 600_000L;
            }
            nextCommentId = s.comments.size() + 1;
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ------------------------------------------------------------------ http

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            String base = baseUrl(ex);
            if (path.startsWith("h5/")) {
                sendHtml(ex, h5Page(path.substring(3), base));
            } else if (path.startsWith("img/")) {
                send(ex, 200, "image/png", placeholderPng(path));
            } else if (path.startsWith("files/")) {
                Part f = files.get(path.substring("files/".length()));
                if (f == null) {
                    sendJson(ex, 404, map("error", "no such file"));
                } else {
                    send(ex, 200, f.type, f.data);
                }
            } else if (path.startsWith(GANK_PREFIX)) {
                gank(ex, path.substring(GANK_PREFIX.length()), base);
            } else if (path.equals("qiniu/upload")) {
                upload(ex, body);
            } else {
                Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                    form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                }
                if (path.equals("carrier/token")) {
                    carrierToken(ex, form);
                } else {
                    api(ex, path, form, base);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, map("error", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route, Map<String, String> form, String base) throws IOException {
        String token = ex.getRequestHeaders().getFirst("token");
        if (token == null || token.isEmpty()) {
            token = form.get("token");
        }
        User user = token == null ? null : userById(appTokens.get(token));
        try {
            Object data = route(route, form, user, base);
            if (data == null) {
                sendJson(ex, 404, map("error", "no route " + route));
            } else {
                sendJson(ex, 200, map("status", 1, "code", 1, "data", data, "message", "success"));
            }
        } catch (ApiError e) {
            Object data = LIST_ROUTES.contains(route) ? new ArrayList<>() : null;
            sendJson(ex, 200, map("status", 0, "code", 0, "data", data, "message", e.getMessage()));
        }
    }

    /** Answers one HomeService route; null = unknown route. */
    private Object route(String route, Map<String, String> f, User user, String base) {
        switch (route) {
            case "getHomeData":
                return resolveUrls(seed.home, base);
            case "getMobileCode":
                return sendCode(f.get("phone"));
            case "postLogin":
                checkCode(f.get("phone"), f.get("code"));
                return login(userByPhone(f.get("phone")), base);
            case "postWechatLogin":
                return wechatLogin(f, base);
            case "postBindPhone":
                return bindPhone(f, base);
            case "postJinGuangloginTokenVerify": {
                String phone = carrierTokens.remove(str(f.get("loginToken")));
                if (phone == null) {
                    throw new ApiError("一键登录校验失败");
                }
                return login(userByPhone(phone), base);
            }
            case "postModifyUserInfo":
                return modifyUserInfo(f, user);
            case "getTagList":
                return seed.tags;
            case "getArticlesList":
                return articles(f, user, base);
            case "getArticlesCommentList":
                return comments(f, user, base);
            case "postArticlesComment":
                return postComment(f, user);
            case "postUserLike":
                return like(f, user);
            case "getConsultantInfo":
                return consultantInfo(consultant(f.get("consultantId")), base);
            case "getConsultantCommentList":
                return reviews(f, base);
            case "postConsultantComment":
                return postReview(f, user);
            case "getSystemMessage":
                return messages(f, base);
            case "postFeedback": {
                String content = str(f.get("content")).trim();
                if (content.isEmpty()) {
                    throw new ApiError("反馈内容不能为空");
                }
                feedback.add(content);
                System.out.println("Feedback from " + viewer(user) + ": " + content);
                return new ArrayList<>();
            }
            case "getQiniuToken": {
                String token = "upload-" + hex(12);
                uploadTokens.add(token);
                return token;
            }
            case "getAppUpdate":
                return resolveUrls(seed.update, base);
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ login

    private Object sendCode(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            throw new ApiError("手机号格式不正确");
        }
        // No SMS is sent in this stub. The six-digit code is only stored in outbox, printed, and
        // readable through lastCodeFor, whereas a real SMS service delivers it to the phone.
        String code = String.format("%06d", random.nextInt(1_000_000));
        outbox.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return map("Message", "OK", "RequestId", UUID.randomUUID().toString(), "BizId", hex(8), "Code", "OK");
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(outbox.get(phone))) {
            throw new ApiError("验证码错误");
        }
    }

    /** An account without a bound phone answers with empty phone and tokens: the app then asks to bind. */
    private Object wechatLogin(Map<String, String> f, String base) {
        String openid = str(f.get("openid"));
        String unionid = str(f.get("unionid"));
        if (openid.isEmpty()) {
            throw new ApiError("微信授权失败");
        }
        User u = null;
        for (User each : seed.users) {
            if (openid.equals(each.openid) || (!unionid.isEmpty() && unionid.equals(each.unionid))) {
                u = each;
                break;
            }
        }
        if (u == null) {
            u = newUser("");
            u.openid = openid;
            u.unionid = unionid;
            u.nickname = str(f.get("nickname")).isEmpty() ? "微信用户" : f.get("nickname");
            u.avatar = str(f.get("headimgurl"));
            u.sex = "2".equals(f.get("sex")) ? 2 : 1;
        }
        if (u.phone.isEmpty()) {
            return userJson(u, "", base);
        }
        return login(u, base);
    }

    private Object bindPhone(Map<String, String> f, String base) {
        String phone = f.get("phone");
        checkCode(phone, f.get("code"));
        String openid = str(f.get("openid"));
        User wx = null;
        for (User each : seed.users) {
            if (!openid.isEmpty() && openid.equals(each.openid)) {
                wx = each;
            }
        }
        if (wx == null) {
            throw new ApiError("请先使用微信登录");
        }
        User owner = findByPhone(phone);
        if (owner != null && owner != wx) {
            // the phone already has an account: the WeChat identity moves onto it
            owner.openid = wx.openid;
            owner.unionid = wx.unionid;
            if (owner.avatar.isEmpty()) {
                owner.avatar = wx.avatar;
            }
            seed.users.remove(wx);
            return login(owner, base);
        }
        wx.phone = phone;
        return login(wx, base);
    }

    private Map<String, Object> login(User u, String base) {
        String token = "app-" + hex(16);
        appTokens.put(token, u.id);
        System.out.println("Login of user " + u.id + " (" + u.phone + "), token " + token);
        return userJson(u, token, base);
    }

    /** UserInfoBean: appToken (api), imAccId + token (IM login), profile. */
    private Map<String, Object> userJson(User u, String appToken, String base) {
        boolean bound = !appToken.isEmpty();
        if (bound && u.imToken == null) {
            u.imToken = "im-" + hex(12);
        }
        return map("appToken", appToken, "token", bound ? u.imToken : "", "imAccId", bound ? u.phone : "",
                "nickname", u.nickname, "avatar", url(u.avatar, base), "phone", u.phone, "sex", u.sex);
    }

    private Object modifyUserInfo(Map<String, String> f, User user) {
        if (user == null) {
            throw new ApiError("登录已失效,请重新登录");
        }
        if (!str(f.get("nickname")).trim().isEmpty()) {
            user.nickname = f.get("nickname").trim();
        }
        if ("1".equals(f.get("sex")) || "2".equals(f.get("sex"))) {
            user.sex = Integer.parseInt(f.get("sex"));
        }
        if (!str(f.get("avatar")).isEmpty()) {
            user.avatar = f.get("avatar");
        }
        System.out.println("User " + user.id + " now " + user.nickname + ", sex " + user.sex + ", avatar " + user.avatar);
        return new ArrayList<>();
    }

    private User userByPhone(String phone) {
        User u = findByPhone(phone);
        if (u == null) {
            u = newUser(phone);
            u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        }
        return u;
    }

    private User findByPhone(String phone) {
        for (User u : seed.users) {
            if (!u.phone.isEmpty() && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = seed.users.stream().mapToInt(each -> each.id).max().orElse(0) + 1;
        u.phone = phone;
        seed.users.add(u);
        return u;
    }

    private User userById(Integer id) {
        if (id == null) {
            return null;
        }
        for (User u : seed.users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    /** Who a like belongs to: the user, or one shared guest when no known token came. */
    private static String viewer(User user) {
        return user == null ? "guest" : "u" + user.id;
    }

    // ------------------------------------------------------------------ articles

    /** type 0 hot (likes, views), 1 selected, 2 newest; then keyword and tagsId (comma list) filters. */
    private Object articles(Map<String, String> f, User user, String base) {
        int type = num(f.get("type"), 0);
        String keyword = str(f.get("keyword")).trim().toLowerCase();
        Set<Integer> tagIds = new HashSet<>();
        for (String id : str(f.get("tagsId")).split(",")) {
            if (!id.trim().isEmpty()) {
                tagIds.add(num(id.trim(), -1));
            }
        }
        List<Article> list = new ArrayList<>();
        for (Article a : seed.articles) {
            boolean match = (type != 1 || a.selected)
                    && (keyword.isEmpty() || a.title.toLowerCase().contains(keyword) || a.content.toLowerCase().contains(keyword))
                    && (tagIds.isEmpty() || a.tags.stream().anyMatch(tagIds::contains));
            if (match) {
                list.add(a);
            }
        }
        if (type == 0) {
            list.sort(Comparator.comparingInt((Article a) -> a.like).thenComparingInt(a -> a.view).reversed());
        } else {
            list.sort(Comparator.comparingLong((Article a) -> a.time).reversed());
        }
        String who = viewer(user);
        return page(list, f).stream().map(a -> map("id", a.id, "type", 1, "title", a.title, "share", a.share,
                "view", a.view, "like", String.valueOf(a.like), "islike", a.likers.contains(who) ? 2 : 1,
                "thumbnail", a.thumbnail.stream().map(t -> url(t, base)).collect(Collectors.toList()),
                "webUrlH5", base + "h5/article/" + a.id)).collect(Collectors.toList());
    }

    private Article article(String id) {
        for (Article a : seed.articles) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        throw new ApiError("文章不存在");
    }

    private Object comments(Map<String, String> f, User user, String base) {
        String articleId = article(f.get("articlesId")).id;
        String who = viewer(user);
        List<Comment> list = seed.comments.stream().filter(c -> c.articleId.equals(articleId))
                .sorted(Comparator.comparingLong((Comment c) -> c.time).reversed()).collect(Collectors.toList());
        return page(list, f).stream().map(c -> map("id", c.id, "type", 1, "content", c.content,
                "like", String.valueOf(c.like), "islike", c.likers.contains(who) ? 2 : 1, "time", String.valueOf(c.time),
                "userInfo", map("avatar", url(c.avatar, base), "nickname", c.nickname))).collect(Collectors.toList());
    }

    private Object postComment(Map<String, String> f, User user) {
        String content = str(f.get("content")).trim();
        if (content.isEmpty()) {
            throw new ApiError("评论内容不能为空");
        }
        Comment c = new Comment();
        c.id = "c" + nextCommentId++;
        c.articleId = article(f.get("articlesId")).id;
        c.content = content;
        c.nickname = user == null ? "游客" : user.nickname;
        c.avatar = user == null ? "" : user.avatar;
        c.time = System.currentTimeMillis();
        seed.comments.add(0, c);
        return new ArrayList<>();
    }

    /** type 1 article, 2 comment; isLike 2 = like, anything else = take the like back. */
    private Object like(Map<String, String> f, User user) {
        String id = str(f.get("id"));
        int type = num(f.get("type"), 0);
        Likeable target = null;
        if (type == 1) {
            target = article(id);
        } else if (type == 2) {
            for (Comment c : seed.comments) {
                if (c.id.equals(id)) {
                    target = c;
                }
            }
            if (target == null) {
                throw new ApiError("评论不存在");
            }
        } else {
            throw new ApiError("点赞类型错误");
        }
        String who = viewer(user);
        if (num(f.get("isLike"), 0) == 2) {
            if (target.likers.add(who)) {
                target.like++;
            }
        } else if (target.likers.remove(who)) {
            target.like = Math.max(0, target.like - 1);
        }
        return new ArrayList<>();
    }

    // ------------------------------------------------------------------ consultants

    private Consultant consultant(String id) {
        for (Consultant c : seed.consultants) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        throw new ApiError("咨询师不存在");
    }

    private List<Review> reviewsOf(Consultant c) {
        return seed.reviews.stream().filter(r -> r.consultantId == c.id).collect(Collectors.toList());
    }

    /** star is 0-100: the average of the reviews' 1-5 stars times 20, or the seed's value without reviews. */
    private Object consultantInfo(Consultant c, String base) {
        List<Review> reviews = reviewsOf(c);
        int star = reviews.isEmpty() ? c.star
                : (int) Math.round(reviews.stream().mapToInt(r -> r.star).average().orElse(0) * 20);
        return map("id", c.id, "avatar", url(c.avatar, base), "name", c.name, "identity", c.identity,
                "advisory", c.advisory, "fans", c.fans, "like", c.like, "des", c.des, "field", c.field, "star", star);
    }

    private Object reviews(Map<String, String> f, String base) {
        return page(reviewsOf(consultant(f.get("consultantId"))), f).stream().map(r -> map("avatar", url(r.avatar, base),
                "nickname", r.nickname, "content", r.content, "imageUrl", url(r.imageUrl, base), "star", r.star))
                .collect(Collectors.toList());
    }

    private Object postReview(Map<String, String> f, User user) {
        Consultant c = consultant(f.get("consultantId"));
        String content = str(f.get("content")).trim();
        if (content.isEmpty()) {
            throw new ApiError("评价内容不能为空");
        }
        int star = num(f.get("star"), 0);
        if (star < 1 || star > 5) {
            throw new ApiError("请选择评分");
        }
        boolean anonymous = num(f.get("isAnonymous"), 0) == 1;
        Review r = new Review();
        r.consultantId = c.id;
        r.content = content;
        r.star = star;
        r.imageUrl = str(f.get("imageUrl"));
        r.nickname = anonymous ? "匿名用户" : user == null ? "游客" : user.nickname;
        r.avatar = anonymous || user == null ? "" : user.avatar;
        seed.reviews.add(0, r);
        return new ArrayList<>();
    }

    // ------------------------------------------------------------------ messages, pages, files

    private Object messages(Map<String, String> f, String base) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 0; i < seed.messages.size(); i++) {
            Message msg = seed.messages.get(i);
            all.add(map("title", msg.title, "content", msg.content, "time", msg.time,
                    "webUrlH5", msg.page ? base + "h5/message/" + (i + 1) : ""));
        }
        return page(all, f);
    }

    /** /h5/article/<id> (counts a view), /h5/message/<n>, /h5/<page name from the seed>. */
    private String h5Page(String name, String base) {
        String[] parts = name.split("/");
        if (parts.length == 2 && parts[0].equals("article")) {
            Article a = seed.articles.stream().filter(each -> each.id.equals(parts[1])).findFirst().orElse(null);
            if (a != null) {
                a.view++;
                StringBuilder body = new StringBuilder(para(a.content));
                for (String t : a.thumbnail) {
                    body.append("<p><img src=\"").append(url(t, base)).append("\" width=\"96\"></p>");
                }
                return html(a.title, body.toString());
            }
        } else if (parts.length == 2 && parts[0].equals("message")) {
            int i = num(parts[1], 0) - 1;
            if (i >= 0 && i < seed.messages.size()) {
                return html(seed.messages.get(i).title, para(seed.messages.get(i).content));
            }
        } else if (seed.pages.containsKey(name)) {
            return html(seed.pages.get(name).title, para(seed.pages.get(name).body));
        }
        return html("页面不存在", para(name));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title>"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h1>" + escape(title)
                + "</h1>" + body + "</body></html>";
    }

    private static String para(String text) {
        return "<p>" + escape(text) + "</p>";
    }

    private static String escape(String s) {
        return str(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void gank(HttpExchange ex, String rest, String base) throws IOException {
        // rest = <page>/count/<count>
        String[] parts = rest.split("/");
        if (parts.length != 3 || !parts[1].equals("count")) {
            sendJson(ex, 404, map("error", "no route"));
            return;
        }
        Map<String, String> f = new HashMap<>();
        f.put("page", parts[0]);
        f.put("limit", String.valueOf(Math.min(50, Math.max(1, num(parts[2], 10)))));
        List<Map<String, Object>> list = page(seed.gank, f).stream().map(g -> map("title", g.title, "desc", g.desc,
                "author", g.author, "url", url(g.url, base))).collect(Collectors.toList());
        sendJson(ex, 200, map("status", 1, "code", 1, "data", list, "message", "success"));
    }

    private void carrierToken(HttpExchange ex, Map<String, String> form) throws IOException {
        String phone = str(form.get("phone"));
        if (phone.isEmpty()) {
            sendJson(ex, 400, map("error", "phone required"));
            return;
        }
        // Any phone posted here gets a one-click token, with none of the SIM or carrier check that
        // a real carrier login performs. The token works only once, because
        // postJinGuangloginTokenVerify removes it from carrierTokens.
        String token = "carrier-" + hex(12);
        carrierTokens.put(token, phone);
        sendJson(ex, 200, map("token", token));
    }

    /** Qiniu form upload: multipart token, key (optional), file -> {"key","hash"}; the file is then at /files/<key>. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        Map<String, Part> parts = multipart(body, str(ex.getRequestHeaders().getFirst("Content-Type")));
        Part token = parts.get("token");
        // Qiniu checks a signed upload token, but this stub accepts any token string issued by
        // getQiniuToken. The token is never removed, so it stays valid for any number of uploads.
        if (token == null || !uploadTokens.contains(new String(token.data, StandardCharsets.UTF_8))) {
            sendJson(ex, 401, map("error", "bad token"));
            return;
        }
        Part file = parts.get("file");
        if (file == null) {
            sendJson(ex, 400, map("error", "file missing"));
            return;
        }
        Part keyPart = parts.get("key");
        String key = keyPart == null ? "" : new String(keyPart.data, StandardCharsets.UTF_8).trim();
        if (key.isEmpty()) {
            key = "upload-" + hex(8);
        }
        if (file.type == null) {
            file.type = "application/octet-stream";
        }
        files.put(key, file);
        System.out.println("Stored upload " + key + " (" + file.data.length + " bytes)");
        // The hash here is the hex SHA-1 of the bytes, not Qiniu's own etag format, so it will not
        // match the hash Qiniu reports for the same file.
        sendJson(ex, 200, map("key", key, "hash", sha1(file.data)));
    }

    private static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) {
            return parts;
        }
        byte[] boundary = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length + 2;  // skip CRLF (or "--" at the end)
            int next = indexOf(body, boundary, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                Part part = new Part();
                part.data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\s;]+)").matcher(headers);
                part.type = type.find() ? type.group(1) : null;
                parts.put(name.group(1), part);
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A small solid PNG whose colour follows its name, for every seed picture. */
    private static byte[] placeholderPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xFFFFFF | 0x404040;
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ helpers

    /** A JSON object from key, value, key, value... */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int page = Math.max(1, num(f.get("page"), 1));
        int limit = num(f.get("limit"), 10);
        if (limit <= 0) {
            limit = 10;
        }
        int from = (page - 1) * limit;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Seed urls are relative ("img/a1.png", "h5/home"): they get this server's base url. */
    private static String url(String value, String base) {
        if (value == null || value.isEmpty() || value.startsWith("http://") || value.startsWith("https://")) {
            return value == null ? "" : value;
        }
        return base + value;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> resolveUrls(Map<String, ?> map, String base) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) {
                v = resolveUrls((Map<String, ?>) v, base);
            } else if (v instanceof String && ((String) v).matches("(h5|img|files)/.*")) {
                v = base + v;
            } else if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                v = ((Double) v).intValue();  // Gson reads seed numbers as doubles
            }
            out.put(e.getKey(), v);
        }
        return out;
    }

    private String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null || host.isEmpty() ? "localhost:" + getPort() : host) + "/";
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return form;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
                // a malformed pair is left out
            }
        }
        return form;
    }

    private static int num(String s, int fallback) {
        try {
            return Integer.parseInt(str(s).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String str(String s) {
        return s == null ? "" : s;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(data)) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int status, Object value) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
