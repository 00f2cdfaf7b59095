/*
 * Stand-in for the app's server, which can't be had here: the calls of SettingLogic (it plays the
 * SMS gateway too: the auth codes it "sends" are kept in Store.sentSms and printed).
 */
package standin.server;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.CardlessSettingKbn;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef.ResultKbn;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.BioAuthRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.CardlessUseRegistOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.ErrorInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetSettingInfoOutDto;

/**
 * The phone a member uses for cardless car control (one per member, one member per phone), set by
 * a 6-digit auth code issued per request and valid for authCodeValidMinutes; and the phones on
 * which a member logs in with biometrics.
 */
final class SettingCalls {
    /** registKbn of registCardlessUseDevice that removes the registration; the others register. */
    static final String UNREGISTER = "3";
    /** registKbn of registBiometricAuth: 1 register, 2 remove. */
    static final String BIOMETRIC_REGIST = "1";

    private final Store store;

    SettingCalls(Store store) {
        this.store = store;
    }

    public GetSettingInfoOutDto getSettingInfo(GetSettingInfoInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        GetSettingInfoOutDto out = new GetSettingInfoOutDto();
        out.setCardlessSettingKbn(settingKbn(session).code());
        out.setCardlessRegisterUnavailableFlg(session.member.cardlessRegisterUnavailable);
        out.setUsingReservationFlg(inUse(session.member));
        return out;
    }

    /** Issues (and "sends") a new auth code for registering this phone; an earlier one lapses. */
    public CardlessUseRegistOutDto issueAuthCode(CardlessUseRegistInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        CardlessUseRegistOutDto out = new CardlessUseRegistOutDto();
        out.setAccessToken(session.accessToken);
        ErrorInfoDto refused = refusal(session, in);
        if (refused != null) {
            return result(out, refused);
        }
        String code = store.newDigits(6);
        Date expires = new Date(store.now().getTime() + store.seed.rules.authCodeValidMinutes * Store.MINUTE);
        store.authCodes.put(session.smartPhoneId, new Store.AuthCode(session.member, code, expires));
        String sms = "To " + session.member.userId + ": your cardless registration code is " + code + " (valid until "
                + Store.format("HH:mm", expires) + ").";
        store.sentSms.add(sms);
        System.out.println("[stand-in SMS] " + sms);
        out.setResultKbn(ResultKbn.Success.code());
        return out;
    }

    /** Registers this phone with the auth code issued to it, or (registKbn 3) removes the registration. */
    public CardlessUseRegistOutDto registCardlessUseDevice(CardlessUseRegistInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        CardlessUseRegistOutDto out = new CardlessUseRegistOutDto();
        out.setAccessToken(session.accessToken);
        ErrorInfoDto refused = refusal(session, in);
        if (refused != null) {
            return result(out, refused);
        }
        if (UNREGISTER.equals(in.getRegistKbn())) {
            store.cardlessDevices.remove(session.member);
            out.setResultKbn(ResultKbn.Success.code());
            return out;
        }
        Store.AuthCode issued = store.authCodes.get(session.smartPhoneId);
        String problem = null;
        if (issued == null || issued.member != session.member) {
            problem = "No code has been issued to this phone. Issue a code first.";
        } else if (!store.now().before(issued.expires)) {
            problem = "The code has expired. Issue a new one.";
        } else if (!issued.code.equals(in.getAuthCode())) {
            problem = "The code is not correct. Check the SMS and enter it again.";
        }
        if (problem != null) {
            out.setResultKbn(ResultKbn.CardlessRegistAuthError.code());
            out.setErrorInfoDto(Store.error(TcpAppsDef.ErrCdCardless.W017.code(), problem));
            return out;
        }
        store.authCodes.remove(session.smartPhoneId);
        store.cardlessDevices.put(session.member, session.smartPhoneId);
        out.setResultKbn(ResultKbn.Success.code());
        return out;
    }

    /** Registers (registKbn 1) or removes (2) biometric login on this phone; E030 removing none. */
    public BioAuthRegistOutDto registBiometricAuth(BioAuthRegistInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        store.checkVersion(in.getAppVersionNo());
        Set<String> phones = store.biometricDevices.computeIfAbsent(session.member, m -> new HashSet<>());
        boolean regist = BIOMETRIC_REGIST.equals(in.getRegistKbn());
        if (!regist && !phones.contains(session.smartPhoneId)) {
            throw new LogicException(LogicConstants.UNREGISTERED_BIOMETRIC_AUTH, "biometric login is not registered");
        }
        BioAuthRegistOutDto out = new BioAuthRegistOutDto();
        out.setAccessToken(session.accessToken);
        out.setIcCardId(session.member.icCardId);
        String reauth = store.reauth(session, in.getPass(), !regist && in.isBiometricAuthLoginFlg());
        if (reauth != null) {
            out.setResultKbn(ResultKbn.RequirePassError.code());
            out.setErrorInfoDto(Store.error(reauth, Store.reauthMessage(reauth)));
            return out;
        }
        boolean otherMembers = store.biometricDevices.entrySet().stream()
                .anyMatch(e -> e.getKey() != session.member && e.getValue().contains(session.smartPhoneId));
        if (regist && (session.member.biometricUnavailable || otherMembers)) {
            out.setResultKbn(ResultKbn.BiometricAuthUnAvailableError.code());
            out.setErrorInfoDto(Store.error(TcpAppsDef.ErrCdApps.E002.code(), session.member.biometricUnavailable
                    ? "Biometric login is not available for your membership."
                    : "Another member uses biometric login on this phone."));
            return out;
        }
        if (regist) {
            phones.add(session.smartPhoneId);
        } else {
            phones.remove(session.smartPhoneId);
        }
        out.setResultKbn(ResultKbn.Success.code());
        return out;
    }

    /** Registered: this phone for this member; another device: the member's is another; another user. */
    private CardlessSettingKbn settingKbn(Store.Session session) {
        String device = store.cardlessDevices.get(session.member);
        if (session.smartPhoneId.equals(device)) {
            return CardlessSettingKbn.Registered;
        }
        if (device != null) {
            return CardlessSettingKbn.RegisteredAnotherDevice;
        }
        for (Map.Entry<Store.Member, String> e : store.cardlessDevices.entrySet()) {
            if (e.getValue().equals(session.smartPhoneId)) {
                return CardlessSettingKbn.RegisteredAnotherUser;
            }
        }
        return CardlessSettingKbn.Unregister;
    }

    private boolean inUse(Store.Member member) {
        return store.bookings.values().stream().anyMatch(b -> b.member == member
                && b.state != Store.BookingState.RESERVED && b.state != Store.BookingState.RETURNED);
    }

    /**
     * Why a cardless registration step can't go on: the password once (4); this phone registered
     * to another member (12); the member may not register, or has a car in use (13).
     */
    private ErrorInfoDto refusal(Store.Session session, CardlessUseRegistInDto in) {
        String reauth = store.reauth(session, in.getPass(), in.isBiometricAuthFlg());
        if (reauth != null) {
            return Store.error(reauth, Store.reauthMessage(reauth));
        }
        if (settingKbn(session) == CardlessSettingKbn.RegisteredAnotherUser) {
            return Store.error(TcpAppsDef.ErrCdCardless.W012.code(),
                    "This phone is registered for another member's cardless use.");
        }
        if (session.member.cardlessRegisterUnavailable || inUse(session.member)) {
            return Store.error(TcpAppsDef.ErrCdCardless.W013.code(), session.member.cardlessRegisterUnavailable
                    ? "Your membership can't use cardless cars." : "The registration can't change while a car is in use.");
        }
        return null;
    }

    private static CardlessUseRegistOutDto result(CardlessUseRegistOutDto out, ErrorInfoDto refused) {
        String cd = refused.getErrorCd();
        out.setResultKbn((cd.startsWith("apps.E001") ? ResultKbn.RequirePassError
                : TcpAppsDef.ErrCdCardless.W012.code().equals(cd) ? ResultKbn.CardlessRegistMismatchError
                : ResultKbn.CardlessRegistUnavailableError).code());
        out.setErrorInfoDto(refused);
        return out;
    }
}
