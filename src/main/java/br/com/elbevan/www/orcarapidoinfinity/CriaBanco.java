package br.com.elbevan.www.orcarapidoinfinity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CriaBanco extends SQLiteOpenHelper {

    //se você alterar a versão ele reiniciara o banco do cliente
    protected final static int VERSAO = 2;
    protected final static String NOME_BANCO = "bancoorca.db";
    protected final static String TABELA = "tab_produtos";
    /**
     * "_id" is the row-id column name that Android's CursorAdapter expects. Keep it if cursors
     * from this table feed adapters.
     */
    protected final static String ID = "_id";
    protected final static String PRODUTO = "produto";
    protected final static String DESCRICAO = "descricao";
    protected final static String UNIDADE = "unidade";
    protected final static String PRECO = "preco";


    public CriaBanco(Context context){
        super(context, NOME_BANCO, null, VERSAO);
    }

    @Override
    //Primeiro método a ser chamado, na primeira inicialização.
    public void onCreate(SQLiteDatabase db) {

        StringBuilder sql;

        //criamos a tabela para armazenamento dos dados
        sql = new StringBuilder();
        sql.append("CREATE TABLE " + TABELA + "(");
        // AUTOINCREMENT keeps ids from being reused after a delete, so an old codigo cannot match
        // a newer product.
        sql.append(ID + " integer primary key autoincrement,");
        sql.append(PRODUTO + " text,");
        sql.append(DESCRICAO + " text,");
        sql.append(UNIDADE + " text,");
        // preco is text, so the stored value is exactly what was typed and compares as a string.
        sql.append(PRECO + " text");
        sql.append(")");

        //criamos a tabela e acessamos nossa string através do método toString()
        db.execSQL(sql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops the table and every stored product, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABELA);
        onCreate(db);
    }
}
