package com.torrivia.loginmodule.business.sexchoose;

import com.mivatia.base.mvp.YRBaseContract;

import java.io.File;

/**
 * Presenter contract for the gender and nickname screen: it saves the chosen gender with the
 * nickname and uploads an avatar file.
 */
public interface SexChoosePresenter extends YRBaseContract.BasePresenter {

    /**
     * 保存性别和昵称
     */
    void saveSexAndNickname(String gender, String nickname);

    /**
     * 上传头像
     */
    void uploadAvatar(File file);
}
