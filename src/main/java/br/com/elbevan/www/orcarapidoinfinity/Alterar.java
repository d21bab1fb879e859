package br.com.elbevan.www.orcarapidoinfinity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Edit screen for one product row, chosen by the "codigo" extra. Both buttons send the user back
 * to Consulta.
 */
public class Alterar extends Activity{

    BancoController crud;
    Cursor cursor;

    String codigo;

    Button alterar;
    Button deletar;

    EditText produto;
    EditText descricao;
    EditText unidade;
    EditText preco;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.diario_main);

        //recuperamos o código passado pela lista
        Intent intent = getIntent();
        // codigo must be a decimal integer string. It is parsed here and again in both click
        // handlers, so a null or non-numeric extra throws NumberFormatException.
        codigo = intent.getStringExtra("codigo");

        //instanciamos o CRUD
        crud = new BancoController(getBaseContext());

        //recuperamos os edit text
        produto = findViewById(R.id.ETProduto);
        descricao = findViewById(R.id.ETDescricao);
        unidade = findViewById(R.id.ETUnidade);
        preco = findViewById(R.id.ETPreco);

        //recuperamos os botões
        alterar = findViewById(R.id.BtAlterarProd);
        deletar = findViewById(R.id.BtDeletar);

        //recuperamos as informações que estão no banco de dados para preecher os campos de texto
        cursor = crud.carregaDadoById(Integer.parseInt(codigo));

        // Reads the row that carregaDadoById left the cursor on, so the id must exist in the
        // table.
        produto.setText(cursor.getString(cursor.getColumnIndexOrThrow(CriaBanco.PRODUTO)));
        descricao.setText(cursor.getString(cursor.getColumnIndexOrThrow(CriaBanco.DESCRICAO)));
        unidade.setText(cursor.getString(cursor.getColumnIndexOrThrow(CriaBanco.UNIDADE)));
        preco.setText(cursor.getString(cursor.getColumnIndexOrThrow(CriaBanco.PRECO)));
        cursor.close();

        //botão de alterar
        alterar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //função responsável por alterar o registro. Passar como parâmetro o código e outros dados
                crud.alteraRegistro(Integer.parseInt(codigo),  produto.getText().toString(), descricao.getText().toString(), unidade.getText().toString(), preco.getText().toString());

                //redirecionamos para a tela de consulta tipo um refresh
                Intent intent = new Intent(Alterar.this, Consulta.class);
                // A new Consulta is started and this screen finishes, so Back does not return to
                // the edit form for this row.
                startActivity(intent);
                finish();
            }
        });

        //botão de deletar
        deletar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //função de deletar, precisa apenas do código
                crud.deletaRegistro(Integer.parseInt(codigo));

                Intent intent = new Intent(Alterar.this, Consulta.class);
                // The application context is used so the Toast still shows after finish() closes
                // this activity.
                Toast.makeText(getApplicationContext(), "Cadastro Deletado", Toast.LENGTH_LONG).show();
                startActivity(intent);
                finish();
            }
        });


    }

}
