/*
 * Stand-in for the app's server, which can't be had here: its data, kept in memory and seeded from
 * seed.json (members; stations with cars, plans and news for the calls that read them).
 */
package standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.arnx.jsonic.JSON;

import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;

/** The server's state. Calls are served one at a time (the HTTP server's one dispatcher thread). */
final class Store {
    /** A member as seeded. The app's login id is userId, Seed.loginIdSeparator, companyCode. */
    public static final class Member {
        public String userId;
        public String companyCode;
        public String password;
        public String icCardId;
        public String licenseNo;
        public String lastName;
        public String firstName;
        public String planNm;
        public boolean corpFlg;
        public String externalId;
    }

    /** The contents of seed.json; stations, plans and news are typed by the calls that read them. */
    public static final class Seed {
        public String loginIdSeparator;
        public List<Member> members;
    }

    /** A login: an access token of one member on one device. */
    static final class Session {
        final String smartPhoneId;
        final Member member;
        final boolean biometric;

        Session(String smartPhoneId, Member member, boolean biometric) {
            this.smartPhoneId = smartPhoneId;
            this.member = member;
            this.biometric = biometric;
        }
    }

    final Seed seed;
    /** The issued smart phone ids. */
    final Set<String> devices = new HashSet<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Wrong passwords in a row, per member. */
    final Map<Member, Integer> failedLogins = new HashMap<>();
    /** Devices on which a member has registered biometric login. */
    final Map<Member, Set<String>> biometricDevices = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(Seed seed) {
        this.seed = seed;
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            return new Store(JSON.decode(in, Seed.class));
        }
    }

    /** A new random id of the given number of hex digits. */
    String newId(int hexDigits) {
        StringBuilder id = new StringBuilder();
        while (id.length() < hexDigits) {
            id.append(Integer.toHexString(random.nextInt(16)));
        }
        return id.toString();
    }

    /** E008 unless the smart phone id was issued here. */
    void checkDevice(String smartPhoneId) {
        if (!devices.contains(smartPhoneId)) {
            throw new LogicException(LogicConstants.INVALID_SMART_PHONE_ID, "unknown smart phone id");
        }
    }

    /** The login of a token on a device: E008 for an unknown device, E017 for a token not of it. */
    Session session(String smartPhoneId, String accessToken) {
        checkDevice(smartPhoneId);
        Session session = accessToken == null ? null : sessions.get(accessToken);
        if (session == null || !session.smartPhoneId.equals(smartPhoneId)) {
            throw new LogicException(LogicConstants.INVALID_ACCESS_TOKEN, "invalid access token");
        }
        return session;
    }

    /** Logs a member in on a device: a new token, replacing the device's earlier one. */
    String openSession(String smartPhoneId, Member member, boolean biometric) {
        sessions.values().removeIf(s -> s.smartPhoneId.equals(smartPhoneId));
        String token = newId(40);
        sessions.put(token, new Session(smartPhoneId, member, biometric));
        return token;
    }

    /** The member of a login id (userId + separator + companyCode) or IC card id, else of a user id. */
    Member member(String loginIdOrIcCardId, String userId) {
        for (Member m : seed.members) {
            boolean match = loginIdOrIcCardId != null && !loginIdOrIcCardId.isEmpty()
                    ? loginIdOrIcCardId.equals(m.userId + seed.loginIdSeparator + m.companyCode)
                            || loginIdOrIcCardId.equals(m.icCardId)
                    : userId != null && userId.equals(m.userId);
            if (match) {
                return m;
            }
        }
        return null;
    }
}
