/*
 * Declares an empty class; instances carry no fields or behavior.
 */
package com.dranonor.agora.bean;

public class UserLevelUpBean {
}
