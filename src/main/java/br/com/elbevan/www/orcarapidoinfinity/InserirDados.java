package br.com.elbevan.www.orcarapidoinfinity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Esta Activity é responsável por  criar um novo registro no banco.
 * Nesta activity não iremos receber sobrecarga de pacote entre uma Activity e outra.
 */
public class InserirDados extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inserir);

        Button btInsere = findViewById(R.id.BtInserir);
        btInsere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new controller and fresh view lookups are made on every tap, so the values are
                // read at the moment of the tap.
                BancoController crud = new BancoController(getBaseContext());
                EditText produto = findViewById(R.id.ETProdutoAlt);
                EditText descricao = findViewById(R.id.ETDescricaoAlt);
                EditText unidade = findViewById(R.id.ETUnidadeAlt);
                EditText preco = findViewById(R.id.ETPrecoAlt);

                // No field is required, so empty strings are inserted as they are.
                String produtoString = produto.getText().toString();
                String descricaoString = descricao.getText().toString();
                String unidadeString = unidade.getText().toString();
                String precoString = preco.getText().toString();

                //Retornamos em uma string o resultado desse processo, se deu tudo certo, se deu errado.
                String resultado = crud.insereDado(produtoString, descricaoString, unidadeString, precoString);
                //Fazemos um Toast com a String
                Toast.makeText(getApplicationContext(), resultado, Toast.LENGTH_LONG).show();
            }
        });
    }

}
