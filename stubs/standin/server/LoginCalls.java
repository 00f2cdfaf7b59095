/*
 * Stand-in for the app's server, which can't be had here: the calls of LoginLogic.
 */
package standin.server;

import java.util.Set;

import jp.co.velsalio.tcpapps.logic.LogicConstants;
import jp.co.velsalio.tcpapps.logic.LogicException;
import jp.co.velsalio.tcpapps.logic.common.TcpAppsDef;
import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.GetUserInfoOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.LoginOutDto;
import jp.co.velsalio.tcpapps.logic.json.impl.UserInfoDto;
import jp.co.velsalio.tcpapps.logic.json.impl.WebLoginCheakInDto;
import jp.co.velsalio.tcpapps.logic.json.impl.WebLoginCheakOutDto;

/**
 * Login with a password (or a registered biometric device), access tokens, user info and the
 * check before a web page is opened logged in. A temporary password must be changed first (E020).
 */
final class LoginCalls {
    /** Wrong passwords in a row after which the member's login is locked (result LoginPassCheckError). */
    static final int MAX_FAILED_LOGINS = 5;

    private final Store store;

    LoginCalls(Store store) {
        this.store = store;
    }

    public LoginOutDto login_licenseCheck_Tx(LoginInDto in) {
        store.checkDevice(in.getSmartPhoneId());
        store.checkVersion(in.getAppVersionNo());
        Store.Member member = store.member(in.getIcCardId(), in.getUserId());
        if (member == null) {
            throw new LogicException(LogicConstants.AUTHENTICATION_FAILED, "authentication failed");
        }
        LoginOutDto out = new LoginOutDto();
        int failed = store.failedLogins.getOrDefault(member, 0);
        if (failed >= MAX_FAILED_LOGINS) {
            out.setResultKbn(TcpAppsDef.ResultKbn.LoginPassCheckError.code());
            return out;
        }
        boolean biometric = in.isBiometricAuthLoginFlg() && (in.getPass() == null || in.getPass().isEmpty());
        if (biometric) {
            if (!store.biometricDevices.getOrDefault(member, Set.of()).contains(in.getSmartPhoneId())) {
                throw new LogicException(LogicConstants.UNREGISTERED_BIOMETRIC_AUTH, "biometric login not registered");
            }
        } else if (!member.password.equals(in.getPass())) {
            store.failedLogins.put(member, failed + 1);
            if (failed + 1 >= MAX_FAILED_LOGINS) {
                out.setResultKbn(TcpAppsDef.ResultKbn.LoginPassCheckError.code());
                return out;
            }
            throw new LogicException(LogicConstants.AUTHENTICATION_FAILED, "authentication failed");
        }
        if (!biometric && member.temporaryPassword) {
            throw new LogicException(LogicConstants.PASSWORD_TEMPORARY, "the password is a temporary one; change it first");
        }
        if (member.licenseNo == null || member.licenseNo.isEmpty()) {
            throw new LogicException(LogicConstants.UNREGISTERED_LICENSENO, "no driving licence registered");
        }
        store.failedLogins.remove(member);
        out.setResultKbn(TcpAppsDef.ResultKbn.Success.code());
        out.setAccessToken(store.openSession(in.getSmartPhoneId(), member, biometric));
        out.setAuthCd(store.newId(16));
        out.setUserInfoDto(userInfo(member));
        out.setExternalId(member.externalId);
        return out;
    }

    public GetUserInfoOutDto getUserInfo(GetUserInfoInDto in) {
        Store.Member member = store.session(in.getSmartPhoneId(), in.getAccessToken()).member;
        GetUserInfoOutDto out = new GetUserInfoOutDto();
        out.setUserInfoDto(userInfo(member));
        out.setExternalId(member.externalId);
        return out;
    }

    /** A biometric login must give the password before a web page is opened logged in. */
    public WebLoginCheakOutDto webLoginCheck(WebLoginCheakInDto in) {
        Store.Session session = store.session(in.getSmartPhoneId(), in.getAccessToken());
        WebLoginCheakOutDto out = new WebLoginCheakOutDto();
        out.setIcCardId(session.member.icCardId);
        if (session.biometric) {
            out.setResultKbn(TcpAppsDef.ResultKbn.RequirePassError.code());
            out.setErrorMessage("Enter your password to continue.");
        } else {
            out.setResultKbn(TcpAppsDef.ResultKbn.Success.code());
            out.setAuthCd(store.newId(16));
        }
        return out;
    }

    private static UserInfoDto userInfo(Store.Member member) {
        UserInfoDto info = new UserInfoDto();
        info.setUserId(member.userId);
        info.setIcCardId(member.icCardId);
        // the card number as shown: all but the last four digits masked
        info.setDispIcCardId("*".repeat(Math.max(0, member.icCardId.length() - 4))
                + member.icCardId.substring(Math.max(0, member.icCardId.length() - 4)));
        info.setKnjLastNm(member.lastName);
        info.setKnjFirstNm(member.firstName);
        info.setPlanNm(member.planNm);
        info.setCorpFlg(member.corpFlg);
        return info;
    }
}
