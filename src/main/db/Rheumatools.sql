-- Source of src/main/assets/Rheumatools.sqlite, made with:
--   rm -f src/main/assets/Rheumatools.sqlite && sqlite3 src/main/assets/Rheumatools.sqlite < src/main/db/Rheumatools.sql
-- Version's last id must equal DataBaseRequest.CURRENT_VERSION.
CREATE TABLE Version (id INTEGER PRIMARY KEY);
CREATE TABLE Posologie (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT, ordre INTEGER);
CREATE TABLE Bilans (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT);
CREATE TABLE Ordonnance (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT);
CREATE TABLE Infiltrations (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT);
CREATE TABLE Critere (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT);
CREATE TABLE SousCriteres (id INTEGER PRIMARY KEY, titre TEXT, cont TEXT, critere INTEGER);
CREATE TABLE MaterielVoies (id INTEGER PRIMARY KEY, titre TEXT);
CREATE TABLE Pathologie (id INTEGER PRIMARY KEY, nom TEXT);
CREATE TABLE Scores (id INTEGER PRIMARY KEY, titre TEXT, pathologie INTEGER);
CREATE TABLE Informations (id INTEGER PRIMARY KEY, cont TEXT);
CREATE TABLE Recherche (id INTEGER, title TEXT, menu TEXT, categorie TEXT, type INTEGER, idIndex INTEGER PRIMARY KEY);
CREATE TABLE IndexLink (id INTEGER, idIndex INTEGER);

INSERT INTO Version VALUES (22);
