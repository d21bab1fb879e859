/*
 * Holds process-wide mutable state as public static fields that any class can read or overwrite,
 * in groups of five numbered slots. Nothing here is persisted, so every field goes back to these
 * initial values when the process restarts, unlike the values kept through SPManager.
 */
package br.com.elbevan.www.orcarapidoinfinity.util;

public class Variaveis {

    /**
     * Starts as null, unlike the initialized groups below, so readers must handle null until
     * something assigns it.
     */
    public static String ETQ1;
    public static String ETQ2;
    public static String ETQ3;
    public static String ETQ4;
    public static String ETQ5;

    public static String BtP1 = "Produto1";
    public static String BtP2 = "Produto2";
    public static String BtP3 = "Produto3";
    public static String BtP4 = "Produto4";
    public static String BtP5 = "Produto5";

    public static String TVUn1 = "Unid.";
    public static String TVUn2 = "Unid.";
    public static String TVUn3 = "Unid.";
    public static String TVUn4 = "Unid.";
    public static String TVUn5 = "Unid.";

    /**
     * Defaults to a single space rather than an empty string.
     */
    public static String TVUt1 = " ";
    public static String TVUt2 = " ";
    public static String TVUt3 = " ";
    public static String TVUt4 = " ";
    public static String TVUt5 = " ";

    public static String Descricao1 = " ";
    public static String Descricao2 = " ";
    public static String Descricao3 = " ";
    public static String Descricao4 = " ";
    public static String Descricao5 = " ";

    /**
     * Starts at 0, while Solicitante starts as null.
     */
    public static int Entrada1;
    public static String Solicitante;

}
