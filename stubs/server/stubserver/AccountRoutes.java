/*
 * The stand-in server's account paths: SMS codes, register, login, token login, reset and modify
 * password. SMS codes are "sent" by printing them and keeping them in State.smsCodes.
 */
package stubserver;

import java.util.Random;
import java.util.UUID;

class AccountRoutes {

    /** SMS code types as the app sends them: 0 to reset a password, anything else to register. */
    static final String RESET = "0";

    private static final Random random = new Random();

    static void register(StubServer server) {
        State state = server.state;

        server.openRoute("getSmsCode", call -> {
            String phone = call.require("phone");
            boolean known = state.accounts.containsKey(phone);
            if (RESET.equals(call.get("type")) && !known) {
                throw new StubServer.Refusal("该手机号未注册");
            }
            if (!RESET.equals(call.get("type")) && known) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            state.smsCodes.put(phone, code);
            System.out.println("短信验证码 " + phone + ": " + code);
            return StubServer.ok(null);
        });

        server.openRoute("register", call -> {
            String phone = call.require("phone");
            checkSmsCode(state, phone, call.get("validNum"));
            if (state.accounts.containsKey(phone)) {
                throw new StubServer.Refusal("该手机号已注册");
            }
            State.Account account = new State.Account();
            account.username = phone;
            account.phone = phone;
            account.nick = phone;
            // register carries the password as typed; login sends its MD5
            account.password = StubServer.md5(call.require("password"));
            account.accessToken = UUID.randomUUID().toString();
            state.accounts.put(phone, account);
            return StubServer.ok(null);
        });

        server.openRoute("login", call -> {
            State.Account account = state.accounts.get(call.require("username"));
            if (account == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            if (!account.password.equals(call.get("password"))) {
                throw new StubServer.Refusal("用户名或密码错误");
            }
            return StubServer.ok(account.toUser(state.openSession(account)));
        });

        server.openRoute("loginByToken", call -> {
            String token = call.require("accessToken");
            for (State.Account account : state.accounts.values()) {
                if (token.equals(account.accessToken)) {
                    return StubServer.ok(account.toUser(state.openSession(account)));
                }
            }
            throw new StubServer.Refusal(StubServer.NOT_LOGGED_IN, "登录状态已失效，请重新登录");
        });

        server.openRoute("resetPassword", call -> {
            String phone = call.require("loginName");
            checkSmsCode(state, phone, call.get("valCode"));
            State.Account account = state.accounts.get(phone);
            if (account == null) {
                throw new StubServer.Refusal("用户不存在");
            }
            account.password = call.require("newPwd");
            // a new password ends the old sessions and tokens
            account.accessToken = UUID.randomUUID().toString();
            state.expireSessions(account);
            return StubServer.ok(null);
        });

        // both passwords come as MD5; the sessions stay open, so the app carries on
        server.route("modifyPassword", call -> {
            if (!call.account.password.equals(call.require("oldPwd"))) {
                throw new StubServer.Refusal("原密码错误");
            }
            call.account.password = call.require("newPwd");
            MessageRoutes.notice(state, call.account.username, MessageRoutes.SYSTEM_NOTICE, "密码已修改",
                    "您的登录密码已修改，如非本人操作请及时找回密码。");
            return StubServer.ok(null);
        });
    }

    /** A code is good once: the one last sent to this phone. */
    static void checkSmsCode(State state, String phone, String code) {
        if (code == null || !code.equals(state.smsCodes.get(phone))) {
            throw new StubServer.Refusal("验证码错误");
        }
        state.smsCodes.remove(phone);
    }
}
