/*
 * Provides a single SQLite helper whose database is a prebuilt file copied from the app's assets
 * rather than built with SQL statements. getDatabase drives the flow: createDataBase asks
 * checkDataBase whether the file opens, copies it with copyDatabase when it does not, and then a
 * fresh read-write connection is opened on the shared DBPATH. The constructor must run before any
 * of this, because it rewrites DBPATH to the device's real database folder.
 */
package br.concurso.bacena1.papyrus.bd;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DBNAME = "questoes3.sqlite";
	private static final int DB_VERSION = 2;
	/**
	 * Created lazily by getInstance and then reused for the life of the process.
	 */
	private static DatabaseHelper sInstance = null;	
	private Context context;

	//A path padrao do banco de dados 
	private static String DBPATH = "/data/data/br.concurso.processual.trabalho.online.papyrus/databases/"; 

	//Retorna uma instancia do banco de dados
	public static DatabaseHelper getInstance(Context context) {
	    if (sInstance == null) {
	        // The application context is kept, so the helper can outlive any single Activity that
	        // asks for it.
	        sInstance = new DatabaseHelper(context.getApplicationContext());
	    }
	    return sInstance;
	}

	public DatabaseHelper(Context context) {
		super(context, DBNAME, null, DB_VERSION);
		this.context = context;
		// Overwrites the static default for every later call, so DBPATH ends with a slash and
		// points at this app's own databases folder.
		DBPATH = context.getDatabasePath(DBNAME).getParent() + "/";
	}

	/***
	 * onCreate e onUpgrade sao necessarios para SQLiteOpenHelper
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}


	/***
	 * Verifica se o banco existe.
	 */
	private boolean checkDataBase() { 
		boolean existeBanco = true; 
		SQLiteDatabase db = null; 
		try { 
			db = SQLiteDatabase.openDatabase(DBPATH + DBNAME, null,SQLiteDatabase.OPEN_READONLY); 
			db.close(); 
		} catch (SQLiteException e) {} 
		// If openDatabase throws, db is still null and the method returns false; a file that opens
		// returns true.
		return db==null ? !existeBanco : existeBanco; 
	}


	
	
	//Se o banco nao existir, copia o banco do diretorio "assets"
	private void createDataBase() throws Exception {
		boolean dbExiste = checkDataBase();
		if (!dbExiste) {

			//Primeiro cria um banco vazio
			this.getWritableDatabase();
			this.close();

			//Copia o banco de dados
			try {
				copyDatabase();
			} catch (IOException e) {
				// An Error is not an Exception, so the catch in getDatabase does not turn a failed
				// copy into its fallback; the Error reaches the caller.
				throw new Error("Não foi possível copiar o arquivo");
			}

		}else{
			this.getWritableDatabase();
			this.close();
		}
		
	}

	/**
	 * Copia o banco do diretorio "assets" para o diretorio padrão do sistema.
	 * Note, o arquivo de banco de dados deve ser colocado no diretorio assets do projeto.
	 **/ 
	private void copyDatabase() throws IOException{ 

		//Caminho absoluto do novo banco
		String caminhoNovoBanco = DBPATH + DBNAME; 

		//Stream para o novo banco de dados
		OutputStream mOutput = new FileOutputStream(caminhoNovoBanco);
		try {
			//Stream para os dados do banco antigo
			InputStream mInput = context.getAssets().open(DBNAME);
			try {
				//Realiza a copia dos bancos
				byte[] mBuffer = new byte[1024]; 
				int mLength; 
				// Copies in 1024-byte chunks until read returns 0 or -1; the nested finally blocks
				// close the asset stream and then the file stream even when a write fails.
				while ((mLength = mInput.read(mBuffer))>0){ 
					mOutput.write(mBuffer, 0, mLength); 
				} 
				mOutput.flush(); 
			} finally {
				//Fecha as streams abertas
				mInput.close(); 
			}
		} finally {
			mOutput.close(); 
		}
	}

	public SQLiteDatabase getDatabase() {
		try{
			// Every call repeats the existence check and returns a new connection that the caller
			// must close; on any Exception the helper's own writable database is returned instead.
			createDataBase();
			return SQLiteDatabase.openDatabase(DBPATH + DBNAME, null, SQLiteDatabase.OPEN_READWRITE);
		}catch(Exception e){
			return getWritableDatabase();
		}
	}
}
