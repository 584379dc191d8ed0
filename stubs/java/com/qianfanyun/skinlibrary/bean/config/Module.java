/*
 * Stand-in for skinlibrary's Module config bean (the maker's skin library, not served): the skin of a page that a
 * column is handed (applySkinModule); the column code reads none of its members.
 */
package com.qianfanyun.skinlibrary.bean.config;

public class Module {
}
