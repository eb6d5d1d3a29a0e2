/*
 * Read-only access to one ranking row: avatar URL, contribution amount and nickname.
 */
package com.miroza.userinfo.mvp.contribution;

public interface ContributionUser {
    public String getIAvatarUrl();
    public String getIContributionMiBiNumber();
    public String getINickName();

}
