/*
 * Stores and reads ten text values in one private SharedPreferences file, with one key per value.
 * Every reader and writer first calls getSP, so they all share the file named by PREF. Each getter
 * passes "" as the default, so callers get an empty string rather than null before anything is
 * saved. Each setter saves through apply(). That updates the in-memory copy at once and writes to
 * disk in the background, so a read right after a save already sees the new value.
 */
package br.com.elbevan.www.orcarapidoinfinity.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPManager {

    /**
     * Name of the shared preferences file; renaming it leaves every earlier saved value
     * unreachable, because all methods read and write through this one name.
     */
    private static final String PREF = "pref";
    /**
     * Each key below is used by exactly one getter and one setter, so changing a key string
     * orphans whatever was already stored under the old string.
     */
    private static final String PREF_EMPRESA = "empresa_salva";
    private static final String PREF_NOME = "nome_salvo";
    private static final String PREF_CELULAR = "celular_salvo";
    private static final String PREF_EMAIL = "email_salvo";
    private static final String PREF_PRODUTO = "produto_salvo";
    private static final String PREF_DESCRICAO = "descricao_salvo";
    private static final String PREF_UNIDADE = "unidade_salvo";
    private static final String PREF_OBSERVACAO = "observacao_salvo";
    private static final String PREF_TELEFONE = "telefone_salvo";
    private static final String PREF_CLASSIFICACAO = "classificacao_salvo";

    /**
     * Context.MODE_PRIVATE makes the file readable only by this app. Android hands back the same
     * cached instance for the same name within a process.
     */
    public static SharedPreferences getSP(Context context) {

        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    /**
     * The "" default means an empty result can be either a value never saved or one saved as
     * empty, and callers cannot tell which.
     */
    public static String getEmpresaSalva(Context context) {

        SharedPreferences sp;
        String empresaSalva;

        sp = getSP(context);
        empresaSalva = sp.getString(PREF_EMPRESA,"");

        return empresaSalva;
    }
    /**
     * Overwrites any earlier value under the same key; only the latest one is kept.
     */
    public static void salvaNovoEmpresa(Context context, String novaEmpresa) {

        SharedPreferences sp;

        sp = getSP(context);
        // edit() creates a new editor on each call, so this chain changes only this one key and
        // leaves the other nine untouched; apply() returns void and gives no sign if the later
        // disk write fails.
        sp.edit().putString(PREF_EMPRESA, novaEmpresa).apply();

    }

    /**
     * Same read pattern as getEmpresaSalva, with its own key.
     */
    public static String getNomeSalvo(Context context) {

        SharedPreferences sp;
        String nomeSalvo;

        sp = getSP(context);
        nomeSalvo = sp.getString(PREF_NOME,"");

        return nomeSalvo;
    }
    public static void salvaNovoNome(Context context, String novoNome) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_NOME, novoNome).apply();

    }

    public static String getCelularSalvo(Context context) {

        SharedPreferences sp;
        String celularSalvo;

        sp = getSP(context);
        celularSalvo = sp.getString(PREF_CELULAR,"");

        return celularSalvo;
    }
    public static void salvaNovoCelular(Context context, String novoCelular) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_CELULAR, novoCelular).apply();

    }

    public static String getEmailSalvo(Context context) {

        SharedPreferences sp;
        String emailSalvo;

        sp = getSP(context);
        emailSalvo = sp.getString(PREF_EMAIL,"");

        return emailSalvo;
    }
    public static void salvaNovoEmail(Context context, String novoEmail) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_EMAIL, novoEmail).apply();

    }

    public static String getProdutoSalvo(Context context) {

        SharedPreferences sp;
        String produtoSalvo;

        sp = getSP(context);
        produtoSalvo = sp.getString(PREF_PRODUTO,"");

        return produtoSalvo;
    }
    public static void salvaNovoProduto(Context context, String novoProduto) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_PRODUTO, novoProduto).apply();

    }

    public static String getDescricaoSalvo(Context context) {

        SharedPreferences sp;
        String descricaoSalvo;

        sp = getSP(context);
        descricaoSalvo = sp.getString(PREF_DESCRICAO,"");

        return descricaoSalvo;
    }
    public static void salvaNovoDescricao(Context context, String novoDescricao) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_DESCRICAO, novoDescricao).apply();

    }

    public static String getUnidadeSalvo(Context context) {

        SharedPreferences sp;
        String unidadeSalvo;

        sp = getSP(context);
        unidadeSalvo = sp.getString(PREF_UNIDADE,"");

        return unidadeSalvo;
    }
    /**
     * Like every setter here, it does not check the argument before storing it.
     */
    public static void salvaNovoUnidade(Context context, String novoUnidade) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_UNIDADE, novoUnidade).apply();

    }

    public static String getObservacaoSalvo(Context context) {

        SharedPreferences sp;
        String observacaoSalvo;

        sp = getSP(context);
        observacaoSalvo = sp.getString(PREF_OBSERVACAO,"");

        return observacaoSalvo;
    }
    public static void salvaNovoObservacao(Context context, String novoObservacao) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_OBSERVACAO, novoObservacao).apply();

    }

    public static String getTelefoneSalvo(Context context) {

        SharedPreferences sp;
        String telefoneSalvo;

        sp = getSP(context);
        telefoneSalvo = sp.getString(PREF_TELEFONE,"");

        return telefoneSalvo;
    }
    public static void salvaNovoTelefone(Context context, String novoTelefone) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_TELEFONE, novoTelefone).apply();

    }

    /**
     * Last of the ten pairs; a new stored field needs its own key constant plus a getter and
     * setter following the same getSP, getString or putString, and apply steps.
     */
    public static String getClassificacaoSalvo(Context context) {

        SharedPreferences sp;
        String classificacaoSalvo;

        sp = getSP(context);
        classificacaoSalvo = sp.getString(PREF_CLASSIFICACAO,"");

        return classificacaoSalvo;
    }
    public static void salvaNovoClassificacao(Context context, String novoClassificacao) {

        SharedPreferences sp;

        sp = getSP(context);
        sp.edit().putString(PREF_CLASSIFICACAO, novoClassificacao).apply();

    }
}
