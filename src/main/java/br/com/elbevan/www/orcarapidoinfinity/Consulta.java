package br.com.elbevan.www.orcarapidoinfinity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

/**
 * Product list. Tapping a product opens destino() with that row's _id as the String extra
 * "codigo", and this screen closes: Alterar opens a fresh list when it is done, so Back never shows
 * a stale one.
 */
public class Consulta extends AppCompatActivity {

    Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulta);

        BancoController crud = new BancoController(getBaseContext());
        // carregaDados selects _id and produto: the adapter shows produto and hands _id to the
        // click listener as its id.
        cursor = crud.carregaDados();
        SimpleCursorAdapter adaptador = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursor,
                new String[]{CriaBanco.PRODUTO}, new int[]{android.R.id.text1}, 0);

        ListView lista = findViewById(R.id.listView);
        lista.setAdapter(adaptador);
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Consulta.this, destino());
                intent.putExtra("codigo", String.valueOf(id));
                startActivity(intent);
                finish();
            }
        });
    }

    /** The list reads the cursor while it is shown, so it is closed only with the screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cursor.close();
    }

    /** The screen that receives the tapped product. */
    protected Class<?> destino() {
        return Alterar.class;
    }
}
