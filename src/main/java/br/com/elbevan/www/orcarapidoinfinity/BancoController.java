package br.com.elbevan.www.orcarapidoinfinity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for CriaBanco's single table. Each call fetches the database from the helper into
 * db, so the field always refers to the last handle obtained.
 */
public class BancoController{

    private SQLiteDatabase db;
    private CriaBanco bancoorca;

    public BancoController(Context context){
        bancoorca = new CriaBanco(context);
    }

    //Função inserir recebe os dados do produto
    public String insereDado(String produto, String descricao, String unidade, String preco ) {

        // insertOrThrow signals failure by throwing SQLException. The caller receives a plain
        // message string, which InserirDados shows in a Toast.
        long resultado;

        //abrimos o banco para escrita
        db = bancoorca.getWritableDatabase();
        // All four values are stored as text, matching the column types. preco is kept as a string
        // and is not validated as a number.
        ContentValues valores = new ContentValues();

        //inserimos o conteúdo que precisa ser escrito

        valores.put(CriaBanco.PRODUTO, produto);
        valores.put(CriaBanco.DESCRICAO, descricao);
        valores.put(CriaBanco.UNIDADE, unidade);
        valores.put(CriaBanco.PRECO, preco);

        //inserimos no banco
        resultado = db.insertOrThrow(CriaBanco.TABELA, null, valores);
        //fechamos o banco
        db.close();

        //verificamos se a inserção teve sucesso
        if (resultado == -1) {
            return "Erro ao inserir registro";
        } else {
            return "Registro Inserido com sucesso";
        }
    }

    //função para carregar todos os registros da nossa aplicação
    public Cursor carregaDados(){
        Cursor cursor;
        //colunas recuperadas
        String[] campos =  {bancoorca.ID, bancoorca.PRODUTO};

        //recuperamos o banco em modo de leitura
        db = bancoorca.getReadableDatabase();
        // Selects only _id and produto, in that order. There is no filter or ORDER BY, so rows
        // come back in SQLite's default order.
        cursor = db.query(bancoorca.TABELA, campos, null, null, null, null, null, null);
        //se a consulta estiver vazia não permitira usar o moveToFirst
        if(cursor != null){
            // On an empty result moveToFirst returns false and leaves the cursor before the first
            // row. Readers must check the count before calling getString.
            cursor.moveToFirst();
        }
        //fechamos o banco
        db.close();
        //retornamos para a função a utiliza
        return cursor;
    }

    //carregar os dados de acordo com o id passado na função
    public Cursor carregaDadoById(int id){
        Cursor cursor;
        //passamos para um vetor o nome das colunas que iremos passar para nossa consulta
        String[] campos =  {bancoorca.ID, bancoorca.PRODUTO, bancoorca.DESCRICAO, bancoorca.UNIDADE, bancoorca.PRECO};
        // id is an int, so the filter contains only digits, e.g. id 7 gives "_id=7".
        String where = CriaBanco.ID + "=" + id;
        //recuperamos o banco de dados em modo de leitura
        db = bancoorca.getReadableDatabase();
        //executamos a consulta passando todos os argumentos
        cursor = db.query(CriaBanco.TABELA, campos, where, null, null, null, null, null);
        //se a consulta estiver vazia não permitira usar o moveToFirst
        if(cursor!=null){
            // On a match the cursor sits on that single row, which Alterar reads directly without
            // moving it.
            cursor.moveToFirst();
        }
        //fechamos a base de dados
        db.close();
        //retornamos os dados para quem utiliza essa função
        return cursor;
    }

    //Função para alterar o registro, repara que recebe como parâmetro o código
    public void alteraRegistro(int codigo, String produto, String descricao, String unidade, String preco) {
        //recuperamos o banco com permissão de escrita
        db = bancoorca.getWritableDatabase();
        // For example, codigo 12 gives "_id=12". Since _id is the primary key, at most one row
        // changes, and none if it no longer exists.
        String where = CriaBanco.ID + "=" + codigo;

        ContentValues valores = new ContentValues();
        valores.put(bancoorca.PRODUTO, produto);
        valores.put(bancoorca.DESCRICAO, descricao);
        valores.put(bancoorca.UNIDADE, unidade);
        valores.put(bancoorca.PRECO, preco);

        db.update(CriaBanco.TABELA, valores, where, null);
        db.close();
    }

    //Função para deletar o registro, como só iremos precisar do código nos recebemos apenas esse parâmetro
    public void deletaRegistro(int codigo) {
        // If the row is already gone, no rows are affected and no error is raised.
        String where = CriaBanco.ID + "=" + codigo;
        db = bancoorca.getReadableDatabase();
        db.delete(CriaBanco.TABELA, where,null);
    }

    /**
     * Obter todos os labels
     * retornando uma lista de strings labels
     */
    public List<String> getAllLabels() {
        // Returns an empty list when the table has no rows.
        List<String> labels = new ArrayList<String>();

        // selecionar todos os registros da tabela
        String selectQuery = "SELECT  * FROM " + CriaBanco.TABELA;

        db = bancoorca.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // percorremos o cursor adicionando a segunda coluna à lista de labels

        if (cursor.moveToFirst()) {
            do {
                // Column 1 of SELECT * is produto because CriaBanco creates _id first and produto
                // second. Reordering the CREATE TABLE changes which value is collected.
                labels.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        // fechando conexão
        cursor.close();
        db.close();

        // retornando lista
        return labels;
    }

}
