package com.bravanix.forum.entity;

/**
 * The phone-binding limit a user's info carries (UserInfoEntity.phone_limit); nothing reads its fields yet.
 */
public class PhoneLimitEntity {
}
